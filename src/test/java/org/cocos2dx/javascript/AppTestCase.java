/*
 * Base class for Robolectric tests that start the app the way its launcher does and see what the
 * game's scripts are sent by reading log output under the JsBridge tag. Before every test,
 * QuickMainActivity statics are reset by reflection to the values a fresh process would have.
 * Helpers then answer dialogs, run the main looper, and select scripts by their call prefix. For
 * answers that come from another thread, they poll.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.dorsabex.quadraticelement.nearme.gamecenter.QuickMainActivity;
import com.dorsabex.quadraticelement.nearme.gamecenter.SplashActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its launcher does, and reads what the game's scripts receive from the engine
 * stand-in's log.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Each test is a new process: the SDK bridge keeps its state in statics, which outlive a test.
     */
    @Before
    public void newProcess() throws Exception {
        // Each pair names a private static field and its fresh value. A name that no longer exists
        // makes getDeclaredField throw, and every test fails.
        Object[][] initial = {{"loginCallback", null}, {"userAgreeCallback", null},
                {"exitLoginCallback", null}, {"loginJson", null}, {"verifyRealState", false},
                {"initState", 0}, {"exitNum", 1}};
        for (Object[] field : initial) {
            setStatic(QuickMainActivity.class, (String) field[0], field[1]);
        }
    }

    /**
     * setAccessible allows private fields to be written; set with a null receiver works only for
     * static fields.
     */
    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * From the launcher activity through the splash to AppActivity.
     */
    ActivityController<AppActivity> launch() {
        // setup() runs create, start and resume; idle() then runs the work the splash posted,
        // which starts the next activity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Fails if the splash starts some other activity; if it starts nothing, next is null and
        // this line throws.
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(AppActivity.class, next).setup();
    }

    /**
     * A first launch, agreeing to the SDK's privacy dialog.
     */
    AppActivity launchAndAgree() {
        AppActivity activity = launch().get();
        // On a first launch, the newest dialog is the privacy one, and this presses its positive
        // button.
        answer(AlertDialog.BUTTON_POSITIVE);
        return activity;
    }

    static AlertDialog answer(int button) {
        // Only the most recently shown dialog is answered, so an older dialog that is still open
        // is never reached.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // performClick runs the button's listener, and idle() then drains any work that listener
        // posted.
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    static void idle() {
        // Runs every task queued on the main looper, posted runnables included, before it returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The scripts the game was given that start with this call, such as "Platform.loginSuccess(".
     */
    static List<String> scripts(String call) {
        List<String> found = new ArrayList<>();
        for (String script : logs("JsBridge")) {
            if (script.startsWith(call)) {
                found.add(script);
            }
        }
        return found;
    }

    /**
     * For answers that come from another thread: waits for the first, then a little longer so
     * that a second one would show too.
     */
    static List<String> awaitScripts(String call) throws InterruptedException {
        // Polls at most 100 times at 50 ms, about 5 s in all, running the looper each round, and
        // stops early once one script matches.
        for (int i = 0; i < 100 && scripts(call).isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        // The extra 300 ms gives a duplicate report time to arrive, so a test that expects a
        // single report can catch a second one.
        Thread.sleep(300);
        idle();
        return scripts(call);
    }

    static JSONObject lastArgument(String call) throws JSONException {
        List<String> found = scripts(call);
        String script = found.get(found.size() - 1);
        // Drops the call prefix and the closing parenthesis: for "Platform.payCallback({...})" it
        // parses "{...}". If no script matched, get(-1) throws.
        return new JSONObject(script.substring(call.length(), script.length() - 1));
    }
}

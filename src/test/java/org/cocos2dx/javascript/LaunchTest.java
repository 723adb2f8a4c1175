/*
 * Checks start-up: the path from the launcher to the game activity, the privacy consent and
 * whether it survives a new process, crash reporting, and that every activity lifecycle call
 * reaches the channel SDK.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.dorsabex.quadraticelement.BuglyAgent;
import com.dorsabex.quadraticelement.R;
import com.dorsabex.quadraticelement.Util;
import com.dorsabex.quadraticelement.nearme.gamecenter.GameApplication;
import com.dorsabex.quadraticelement.nearme.gamecenter.QuickMainActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class LaunchTest extends AppTestCase {

    @Test
    public void launcherStartsTheGameActivityThatJoinsTheSdk() {
        AppActivity activity = launch().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        // AppActivity.onCreate is what sets Util.context.
        assertSame(activity, Util.context);
        // On a first launch the privacy dialog is showing.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        // getResId looks up a resource by name and type and must return the generated id.
        assertEquals(R.string.app_name, QuickMainActivity.getInstance().getResId("app_name", "string"));
    }

    @Test
    public void consentIsAskedOnFirstLaunchOnlyAndInitRunsAtOnceLater() throws Exception {
        launchAndAgree();
        AlertDialog privacy = ShadowAlertDialog.getLatestAlertDialog();

        // The reset clears only statics, so the test expects the earlier consent to survive: no
        // new dialog, and an agreement result at once.
        newProcess();
        launch();
        Util.openUserAgreeAgreement();

        // Seeing the same dialog object means the second launch showed no privacy dialog.
        assertSame(privacy, ShadowAlertDialog.getLatestAlertDialog());
        // Across both launches exactly one agreUserAgree script was sent, from the call just made.
        assertEquals(1, scripts("Platform.agreUserAgree(").size());
    }

    @Test
    public void refusingConsentFinishesTheGame() {
        AppActivity activity = launch().get();

        // Refusing goes down the privacy callback's failure path, which is expected to finish the
        // activity and never send an agreement result.
        answer(AlertDialog.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
        Util.openUserAgreeAgreement();
        assertTrue(scripts("Platform.agreUserAgree(").isEmpty());
    }

    @Test
    public void theStartInitsCrashReportsThatTakeScriptErrors() {
        launch();

        // The id comes from the BUGLY_APPID meta-data that AppActivity passes to BuglyAgent.
        assertEquals("BUGLY_APP_ID", CrashReport.getAppID());
        // There is no assertion: the test passes as long as posting a script error does not throw.
        BuglyAgent.postException(5, "ReferenceError", "x is not defined", "at main.js:1");
    }

    @Test
    public void lifecycleReachesTheSdk() {
        ActivityController<AppActivity> controller = launch();
        // The second stop-and-start cycle is what produces onRestart and onNewIntent.
        controller.pause().stop().restart().resume().newIntent(new Intent());
        controller.get().onActivityResult(1, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();

        // The SDK logs each lifecycle call by name under the Sdk tag; only presence is checked,
        // not order.
        List<String> calls = logs("Sdk");
        for (String call : new String[] {"onCreate", "onStart", "onResume", "onPause", "onStop",
                "onRestart", "onNewIntent", "onActivityResult", "onDestroy"}) {
            assertTrue(call, calls.contains(call));
        }
    }
}

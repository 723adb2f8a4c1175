/*
 * Follows login, logout and account switch from the script call, through the channel SDK's
 * notifiers, to the scripts the game receives. Answers can come from another thread, so most
 * checks go through awaitScripts. Events on the SDK side are fired by calling the registered
 * notifiers directly.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorsabex.quadraticelement.Util;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class LoginTest extends AppTestCase {

    @Test
    public void loginReportsTheSdkAccountToTheGameOnce() throws Exception {
        launchAndAgree();

        Util.sdkAccountLogin("");

        List<String> reports = awaitScripts("Platform.loginSuccess(");
        // Exactly one report: awaitScripts keeps waiting after the first one, so a duplicate would
        // fail here.
        assertEquals(1, reports.size());
        JSONObject login = lastArgument("Platform.loginSuccess(");
        assertFalse(login.getString("token").isEmpty());
        assertFalse(login.getString("account").isEmpty());
        assertFalse(login.getString("name").isEmpty());
        assertEquals("APP_QUICK", login.getString("channel"));
        // accountId is a string and platform an int, and both carry 11, the same value
        // getSubChannel gives while Platform is 11.
        assertEquals("11", login.getString("accountId"));
        assertEquals(11, login.getInt("platform"));
    }

    @Test
    public void loginAskedBeforeConsentIsReportedOnceInitLogsIn() throws Exception {
        launch();
        Util.sdkAccountLogin("");
        // Before consent nothing is reported, even after about 5 s of waiting.
        assertTrue(awaitScripts("Platform.loginSuccess(").isEmpty());

        // Agreeing lets init run, and init then carries out the login asked for earlier.
        answer(android.app.AlertDialog.BUTTON_POSITIVE);

        assertEquals(1, awaitScripts("Platform.loginSuccess(").size());
    }

    @Test
    public void aFailedSdkLoginReachesTheGameAsLoginFail() throws Exception {
        launch();
        Util.sdkAccountLogin("");

        // Fires the failure on the registered login notifier, as the SDK would.
        QuickSDK.getInstance().getLoginNotifier().onFailed("-1", "network");

        // The prefix Platform.login matches both loginSuccess and loginFail, so a failure in first
        // place shows that no success came before it.
        assertEquals("Platform.loginFail({\"channel\":\"APP_QUICK\"})", awaitScripts("Platform.login").get(0));
    }

    @Test
    public void logoutAndAccountSwitchFromTheSdkReachTheGame() throws Exception {
        launchAndAgree();
        Util.sdkAccountLogin("");
        awaitScripts("Platform.loginSuccess(");

        // Three exits are expected in this order: logout sends null, the switch sends the new
        // account's data, and exitLogin sends no argument.
        User.getInstance().logout(Util.context);
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u-2", "second", "t-2"));
        Util.exitLogin();

        List<String> exits = scripts("Platform.exitLogin(");
        assertEquals(3, exits.size());
        assertEquals("Platform.exitLogin(null)", exits.get(0));
        assertTrue(exits.get(1).contains("\"account\":\"u-2\""));
        assertEquals("Platform.exitLogin()", exits.get(2));
    }

    @Test
    public void anAccountSwitchedBeforeTheGameListensIsTheOneItLogsIn() throws Exception {
        launchAndAgree();

        // The switch happens before any login request; the later login must report the switched
        // account "u-2".
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u-2", "second", "t-2"));
        Util.sdkAccountLogin("");

        awaitScripts("Platform.loginSuccess(");
        assertEquals("u-2", lastArgument("Platform.loginSuccess(").getString("account"));
    }

    @Test
    public void agreementResultAskedBeforeInitReachesTheGameOnInit() throws Exception {
        launch();
        // Before consent the agreement result is held back; it is sent with code 1 once init has
        // run.
        Util.openUserAgreeAgreement();
        assertTrue(scripts("Platform.agreUserAgree(").isEmpty());
        answer(android.app.AlertDialog.BUTTON_POSITIVE);
        assertEquals("Platform.agreUserAgree({\"code\":1})", scripts("Platform.agreUserAgree(").get(0));

        // After init, this call is expected only to log its fixed message under the XLog tag.
        Util.onUserAgreeAgreement();
        assertTrue(logs("XLog").contains("quick：同意用户协议才能初始化跟登录"));
    }
}

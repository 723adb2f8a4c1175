/*
 * Checks payment, role reports and the quit dialog through the Util calls that scripts make. Each
 * payment result reaches the game as a Platform.payCallback script that echoes the order and adds
 * a resultCode. The SDK's billing answers unpaid unless a test switches it to paid.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.dorsabex.pay.BillParams;
import com.dorsabex.quadraticelement.Util;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class PayTest extends AppTestCase {
    /**
     * A bill in the form scripts send it: extraData is itself a JSON string that carries the
     * server fields.
     */
    private static final String BILL = "{\"orderId\":\"o-1\",\"userId\":\"r-9\",\"price\":6,"
            + "\"itemId\":\"gem60\",\"productName\":\"Gems\",\"productDesc\":\"60 gems\","
            + "\"extraData\":\"{\\\"ServerID\\\":\\\"1\\\",\\\"ServerName\\\":\\\"S1\\\"}\"}";

    @Test
    public void payReportsTheOrderWithTheSdkResult() throws Exception {
        launchAndAgree();

        Util.pay(BILL);

        // There is no waiting here, so the pay result is expected before pay returns.
        JSONObject result = lastArgument("Platform.payCallback(");
        assertEquals("o-1", result.getString("orderId"));
        assertEquals("r-9", result.getString("userId"));
        assertEquals(6, result.getInt("price"));
        assertEquals("gem60", result.getString("itemId"));
        // 1 is the code for an unpaid answer; below, a paid order gives 0 and a cancel gives 2.
        assertEquals(1, result.getInt("resultCode"));
    }

    @Test
    public void paidAndCancelledOrdersGetTheirCodes() throws Exception {
        launchAndAgree();
        // The flag lives on a singleton, so the finally block resets it even if pay throws, and
        // later tests get the unpaid answer again.
        Payment.getInstance().setAnswerPaid(true);
        try {
            Util.pay(BILL);
        } finally {
            Payment.getInstance().setAnswerPaid(false);
        }
        assertEquals(0, lastArgument("Platform.payCallback(").getInt("resultCode"));

        // The cancel is fired straight on the registered pay notifier, with the order id.
        QuickSDK.getInstance().getPayNotifier().onCancel("o-1");
        assertEquals(2, lastArgument("Platform.payCallback(").getInt("resultCode"));
    }

    @Test
    public void malformedBillIsOnlyLogged() {
        launchAndAgree();

        // Truncated JSON: the parse error is expected to be logged only, with no callback sent.
        Util.pay("{\"orderId\":");

        assertTrue(scripts("Platform.payCallback(").isEmpty());
    }

    @Test
    public void roleReportIsFlaggedOnlyForBoolTypeTwo() {
        launchAndAgree();

        // boolType 2 gives isCreate=true; with boolType absent, the next call gives false.
        Util.enterGame("{\"ServerID\":\"1\",\"GameRoleName\":\"Hero\",\"boolType\":2}");
        Util.enterGame("{\"ServerID\":\"1\",\"GameRoleName\":\"Hero\"}");

        // The User log is read in order, so entry 0 comes from the first enterGame.
        List<String> reports = logs("User");
        assertTrue(reports.get(0).startsWith("setGameRoleInfo isCreate=true"));
        assertTrue(reports.get(0).contains("gameRoleName=Hero"));
        assertTrue(reports.get(1).startsWith("setGameRoleInfo isCreate=false"));
    }

    @Test
    public void quitDialogCancelKeepsTheGameAndALaterQuitFinishesIt() {
        AppActivity activity = launchAndAgree();

        // Back opens the game's own quit dialog, and cancelling it leaves the activity running.
        activity.onBackPressed();
        AlertDialog cancelled = answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        Util.exitGame();
        AlertDialog confirmed = answer(AlertDialog.BUTTON_POSITIVE);
        // A new dialog is built for each quit request instead of the cancelled one being reused.
        assertNotSame(cancelled, confirmed);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void billParamsToJsonLeavesUnsetStringsOut() throws Exception {
        // Unset strings are left out of the JSON while the set fields are written, so exactly 2
        // keys come back.
        BillParams bill = new BillParams();
        bill.orderId = "o-1";
        bill.price = 6;

        JSONObject json = bill.toJSON();

        assertEquals("o-1", json.getString("orderId"));
        assertEquals(6, json.getInt("price"));
        assertFalse(json.has("userId"));
        assertEquals(2, json.length());
    }
}

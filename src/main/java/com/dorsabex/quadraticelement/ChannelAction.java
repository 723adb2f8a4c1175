/*
 * Routes channel hooks to the QuickMainActivity singleton: each method fetches getInstance() and
 * passes its arguments on. Its static methods hide ChannelModel's, so they run only when a call
 * names ChannelAction. Hooks it does not declare, such as checkLogin or onSaveInstanceState, fall
 * back to ChannelModel's empty defaults. The back key reaches onQuit through both onBackPressed
 * and dispatchKeyEvent.
 */
package com.dorsabex.quadraticelement;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.dorsabex.ChannelModel;
import com.dorsabex.pay.BillParams;
import com.dorsabex.pay.PayCallBack;
import com.dorsabex.quadraticelement.nearme.gamecenter.QuickMainActivity;
import com.dorsabex.util.DorsabexCallBack;

public class ChannelAction extends ChannelModel {

    public static void initWithActivity(final Activity activity, FrameLayout flGameRoot) {
        // This is an overload taking a FrameLayout, not a hiding of the RelativeLayout version, so
        // it never sets ChannelModel.mContext. A call that passes a RelativeLayout still reaches
        // the base method.
        QuickMainActivity.getInstance().initSdk(activity, flGameRoot);
    }

    /**
     * 发起登陆。
     *
     * @param mDorsabexCallBack 用于接收渠道方登录成功返回的信息。
     */
    public static void login(final DorsabexCallBack mDorsabexCallBack, final String extendStr) {
        // The two-argument form is an overload; the one-argument ChannelModel.login stays the
        // empty default. Only the callback is passed to QuickMainActivity.
        QuickMainActivity.getInstance().login(mDorsabexCallBack);
    }

    /**
     * 回退事件啊
     */
    public static boolean onBackPressed(){
        // Always true, because onQuit returns true after forwarding.
        return onQuit();
    }

    public static void onUserAgreeAgreement(){
        QuickMainActivity.getInstance().onUserAgreeAgreement();
    }

    /**
     * 发起支付。
     *
     * @param billParams  支付参数，此处传入的参数利用 {@link BillParams} 类的实例进行传递。
     * @param payCallBack 用于接收渠道方支付成功的回调。
     */
    public static void pay(BillParams billParams, PayCallBack payCallBack) {
        QuickMainActivity.getInstance().pay(billParams, payCallBack);
    }

    /**
     * 渠道进入游戏前的初始化
     *
     * @param enterInfo 游戏参数。
     */
    public static void enterGame(String enterInfo) {
        QuickMainActivity.getInstance().enterGame(enterInfo);
    }

    /**
     * 通知渠道方退出游戏。
     */
    public static boolean onQuit() {
        QuickMainActivity.getInstance().onQuit();
        // Returning true marks the quit as handled here, unlike the base default of false.
        return true;
    }

    /**
     * 登出回调
     *
     * @param mDorsabexCallBack 用于接收渠道方登出成功的回调。
     */
    public static void setExitLoginCallback(DorsabexCallBack mDorsabexCallBack) {
        QuickMainActivity.getInstance().setExitLoginCallback(mDorsabexCallBack);
    }

    public static void openUserAgreeAgreement(final DorsabexCallBack mDorsabexCallBack) {
        QuickMainActivity.getInstance().openUserAgreeAgreement(mDorsabexCallBack);
    }

    public static String getChannel() {
        // The name comes from QuickMainActivity rather than the base default.
        return QuickMainActivity.getInstance().getChannel();
    }

    public static String getSubChannel() {
        return QuickMainActivity.getInstance().getSubChannel();
    }

    public static void dispatchKeyEvent(KeyEvent keyEvent) {
        // Only the key-down event counts, so one press calls onQuit once.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // The boolean from onQuit is dropped because this hook returns void.
            onQuit();
        }
    }

    /**
     * 生命周期方法
     */
    public static void onDestroy() {
        // From here on, lifecycle calls pass straight through to the singleton.
        QuickMainActivity.getInstance().onDestroy();
    }

    public static void onNewIntent(Intent intent) {
        QuickMainActivity.getInstance().onNewIntent(intent);
    }

    public static void onPause() {
        QuickMainActivity.getInstance().onPause();
    }

    public static void onRestart() {
        QuickMainActivity.getInstance().onRestart();
    }

    public static void onResume() {
        QuickMainActivity.getInstance().onResume();
    }

    public static void onStart() {
        QuickMainActivity.getInstance().onStart();
    }

    public static void onStop() {
        QuickMainActivity.getInstance().onStop();
    }


    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        QuickMainActivity.getInstance().onActivityResult(requestCode, resultCode, data);
    }

}

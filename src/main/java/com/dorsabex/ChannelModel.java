/*
 * Defines the default channel layer as static hooks for SDK setup, login, logout, payment,
 * sharing, ads, back-key handling and forwarding of activity lifecycle calls. Each hook here
 * either does nothing or returns a fixed default. Channel subclasses such as ChannelAction declare
 * static methods with the same signatures, which hide these rather than override them, so Java
 * binds each call to the class named at the call site. A call written against ChannelModel
 * therefore always runs these defaults. The only state is mContext, which only initWithActivity
 * writes.
 */
package com.dorsabex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.dorsabex.pay.BillParams;
import com.dorsabex.pay.PayCallBack;
import com.dorsabex.util.DorsabexCallBack;

abstract public class ChannelModel {
    /**
     * Stays null until initWithActivity runs; no other method in this class assigns it.
     */
    public static Activity mContext = null;

    /**
     * 初始化SDK
     */
    public static void init(final Activity activity, final Context context, Object... obj) {
    }

    /**
     * 初始化Activity
     */
    public static void initWithActivity(Activity activity, RelativeLayout layout) {
        // Only the activity is kept; the layout argument is not stored.
        mContext = activity;
    }

    /**
     * 初始化Application
     */
    public static void initWithApplication(Context context) {

    }

    //启动隐私政策
    public static void onUserAgreeAgreement() {
    }

    /**
     * 登陆回调
     *
     * @param mDorsabexCallBack 用于接收渠道方登录成功返回的信息。
     */
    public static void login(final DorsabexCallBack mDorsabexCallBack) {

    }

    /**
     * 检测登录
     */
    public static int checkLogin() {
        // Channels that do not declare their own check report 0.
        return 0;
    }

    /**
     * 通知渠道方退出游戏。
     */
    public static void logoutWithCb(int logoutType) {
    }

    public static void logout() {
    }

    /**
     * 登出回调
     *
     * @param mDorsabexCallBack 用于接收渠道方登出成功的回调。
     */
    public static void setExitLoginCallback(DorsabexCallBack mDorsabexCallBack) {
    }

    /**
     * 发起支付。
     *
     * @param billParams  支付参数，此处传入的参数利用 {@link BillParams} 类的实例进行传递。
     * @param payCallBack 用于接收渠道方支付成功的回调。
     */
    public static void pay(final BillParams billParams, final PayCallBack payCallBack) {
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void checkPlatformUpdate() {
    }

    /**
     * 调起分享列表
     */
    public static boolean share(String guid, int type, int way) {
        // The default reports false, meaning no share was handled.
        return false;
    }

    /**
     * 渠道进入游戏前的初始化。没有可以不实现。
     *
     * @param enterInfo 进入游戏需要传递的信息，具体的信息由渠道决定的。
     */
    public static void enterGame(String enterInfo) {
    }


    /**
     * @param enterInfo 游戏参数。
     */
    public static void updatePlayerInfo(String enterInfo) {
    }

    public static boolean getIsPrivilegeStart() {
        return false;
    }

    //广告相关
    public static void openRewardVideo(String slotId, DorsabexCallBack listener) {
    }

    public static void openBanner() {
    }

    public static boolean onQuit() {
        // The default reports the quit as unhandled; ChannelAction.onQuit returns true after
        // forwarding instead.
        return false;
    }

    public static boolean onBackPressed() {
        // This default returns false on its own and does not call onQuit.
        return false;
    }

    public static boolean accountSwitch(int type, int width, int height) {
        return false;
    }

    public static void openUserAgreeAgreement(final DorsabexCallBack mDorsabexCallBack) {
    }


    public static void onNewIntent(Intent intent) {
    }

    public static void deeplinkJump(String url) {
    }

    public static String getChannel() {
        return "";
    }

    public static String getSubChannel() {
        return "";
    }

    public static void doSdkGetUserInfoByCP(final String loginResultStr) {
    }

    public static void dispatchKeyEvent(KeyEvent keyEvent) {
    }

    //生命周期函数
    public static void onStart() {
    }

    /**
     * The lifecycle hooks are empty by default, so forwarding any of them to this class has no
     * effect.
     */
    public static void onRestart() {
    }

    public static void onStop() {
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void onDestroy() {
    }

    public static void onSaveInstanceState(Bundle outState) {
    }

    public static void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public static void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * ChannelAction declares no replacement, so this call reaches this empty body through either
     * class.
     */
    public static void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    }
}

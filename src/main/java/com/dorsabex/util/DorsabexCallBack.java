/*
 * A one-method listener; each result arrives as an integer code plus a text message.
 */
package com.dorsabex.util;

/**
 * 渠道结果回调：登录、登出、切换账号和用户协议的结果。
 */
public interface DorsabexCallBack {
    void onResult(int code, String msg);
}

/*
 * Application class that lets QuickSdkApplication attach the base context first and then
 * initializes GameSpeederSdk with this application.
 */
package com.dorsabex.quadraticelement.nearme.gamecenter;

import android.content.Context;

import com.quicksdk.QuickSdkApplication;
import com.ssy185.sdk.api.GameSpeederSdk;

public class GameApplication extends QuickSdkApplication {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        GameSpeederSdk.initApp(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}

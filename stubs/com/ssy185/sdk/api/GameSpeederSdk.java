package com.ssy185.sdk.api;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for GameSpeederSdk (the app SDK can't be had here): it logs that it was started.
 */
public class GameSpeederSdk {
    public static void initApp(Application application) {
        Log.i("GameSpeederSdk", "initApp " + application.getPackageName());
    }
}

package com.quicksdk;

import android.app.Activity;

/**
 * Stand-in for the channel SDK's extra functions (the real SDK can't be had here): no channel
 * type of its own, so the game's Platform mapping applies, and no extra function is supported.
 */
public class Extend {
    private static Extend instance;

    public static Extend getInstance() {
        if (instance == null) {
            instance = new Extend();
        }
        return instance;
    }

    public int getChannelType() {
        return 0;
    }

    public boolean isFunctionSupported(int functionId) {
        return false;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionId, BaseCallBack callBack) {
        callBack.onFailed("function " + functionId + " is not supported");
    }
}

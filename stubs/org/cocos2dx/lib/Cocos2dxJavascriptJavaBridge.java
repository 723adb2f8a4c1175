package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JavaScript bridge (the engine can't be had here): it logs each script
 * the game would evaluate, under the tag JsBridge.
 */
public class Cocos2dxJavascriptJavaBridge {
    /**
     * Only logs, while Cocos2d-x evaluates the script.
     */
    public static void evalString(String value) {
        Log.i("JsBridge", value);
    }
}

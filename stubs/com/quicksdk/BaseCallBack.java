package com.quicksdk;

/**
 * Stand-in for the channel SDK's general callback (the real SDK can't be had here).
 */
public interface BaseCallBack {
    void onSuccess(Object... objects);

    void onFailed(Object... objects);
}

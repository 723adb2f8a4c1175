package com.quicksdk.notifier;

/**
 * Stand-in for the channel SDK's init result callback (the real SDK can't be had here).
 */
public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}

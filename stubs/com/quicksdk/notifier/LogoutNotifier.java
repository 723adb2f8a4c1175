package com.quicksdk.notifier;

/**
 * Stand-in for the channel SDK's logout result callback (the real SDK can't be had here).
 */
public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}

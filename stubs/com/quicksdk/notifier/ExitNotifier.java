package com.quicksdk.notifier;

/**
 * Stand-in for the channel SDK's exit result callback (the real SDK can't be had here).
 */
public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String message);
}

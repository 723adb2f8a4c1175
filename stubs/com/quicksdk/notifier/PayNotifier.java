package com.quicksdk.notifier;

/**
 * Stand-in for the channel SDK's pay result callback (the real SDK can't be had here).
 */
public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onFailed(String cpOrderID, String message, String extrasParams);

    void onCancel(String cpOrderID);
}

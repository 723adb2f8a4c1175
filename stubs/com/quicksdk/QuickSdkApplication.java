package com.quicksdk;

import android.app.Application;

/**
 * Stand-in for the channel SDK's Application (the real SDK can't be had here): the one to extend.
 */
public class QuickSdkApplication extends Application {
}

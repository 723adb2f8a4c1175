package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for the channel SDK's accounts (the real sign-in service can't be had here): login
 * signs in a local guest account that it makes on the spot, logout always succeeds, and role
 * reports are logged.
 */
public class User {
    private static final String TAG = "User";
    private static User instance;

    public static User getInstance() {
        if (instance == null) {
            instance = new User();
        }
        return instance;
    }

    /**
     * Unlike the real QuickSDK, which runs the channel's login, this makes a random guest and
     * reports success at once.
     */
    public void login(Activity activity) {
        String uid = UUID.randomUUID().toString();
        UserInfo guest = new UserInfo(uid, "guest-" + uid.substring(0, 8), UUID.randomUUID().toString());
        QuickSDK.getInstance().getLoginNotifier().onSuccess(guest);
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean isCreate) {
        Log.d(TAG, "setGameRoleInfo isCreate=" + isCreate + " " + gameRoleInfo);
    }
}

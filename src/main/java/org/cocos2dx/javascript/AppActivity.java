/*
 * Cocos game activity that passes each lifecycle event to ChannelAction after the engine has
 * handled it. onCreate has to run first. It records the activity in Util.context, starts crash
 * reporting with the manifest's BUGLY_APPID, and hands ChannelAction the activity and the engine's
 * frame layout. The back key never reaches the superclass, so ChannelAction alone decides whether
 * the game closes.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;

import com.dorsabex.quadraticelement.BuglyAgent;
import com.dorsabex.quadraticelement.ChannelAction;
import com.dorsabex.quadraticelement.Util;
import com.dorsabex.util.PackageUtil;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity that SplashActivity starts: joins the game's scripts to the channel SDK.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Util's static calls from scripts act on this activity; LaunchTest checks they are the
        // same object.
        Util.context = this;
        // If the manifest has no BUGLY_APPID entry, getAppMetadata returns null and null is passed
        // as the app id.
        BuglyAgent.initSDK(this, PackageUtil.getAppMetadata(this, "BUGLY_APPID"));
        ChannelAction.initWithActivity(this, mFrameLayout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ChannelAction.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ChannelAction.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChannelAction.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ChannelAction.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ChannelAction.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ChannelAction.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ChannelAction.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ChannelAction.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Not calling super skips Activity's default back handling, which would finish the activity;
     * PayTest expects the game to stay open after the quit dialog is cancelled.
     */
    @Override
    public void onBackPressed() {
        // 返回键走退出流程
        ChannelAction.onBackPressed();
    }
}

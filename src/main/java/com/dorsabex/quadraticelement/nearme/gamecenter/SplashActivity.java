/*
 * Shows QuickSDK's splash screen on a white background, then starts the game Activity, loaded by
 * class name, and finishes itself.
 */
package com.dorsabex.quadraticelement.nearme.gamecenter;

import android.content.Intent;

import com.dorsabex.util.XLog;
import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {
 
	 // 设置启动时的背景颜色：设置成白色背景
	
    @Override
    public int getBackgroundColor() {
        return android.graphics.Color.WHITE;
    }
 
    @Override
    public void onSplashStop() {
        XLog.e("闪屏结束后，跳转到游戏界面");
        // 闪屏图显示结束后跳转到游戏界面
        try {
            // A missing class throws a RuntimeException before finish() runs.
            startActivity(new Intent(this, Class.forName("org.cocos2dx.javascript.AppActivity")));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        //记得finish掉闪屏界面
        finish();
    }
}

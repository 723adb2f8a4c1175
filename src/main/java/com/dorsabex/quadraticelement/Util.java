/*
 * Static entry points that connect a Cocos2d-x game to Android and to the ChannelAction and
 * ChannelModel layers: they read package data, check a permission, save images, and forward login,
 * payment, agreement and quit requests. Results go back to the game as calls on the JavaScript
 * Platform object. These calls are built as strings and run with
 * Cocos2dxJavascriptJavaBridge.evalString on the GL thread. All methods share the static context
 * field, which must hold the running Cocos2dxActivity before any method that uses it is called.
 */
package com.dorsabex.quadraticelement;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import com.dorsabex.ChannelModel;
import com.dorsabex.config.DorsabexConstant;
import com.dorsabex.pay.BillParams;
import com.dorsabex.pay.PayCallBack;
import com.dorsabex.util.DorsabexCallBack;
import com.dorsabex.util.Tools;
import com.dorsabex.util.XLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {
	public static String TAG="Util";
	/**
	 * This class never assigns it, so it must be set before the first call. The runOnGLThread
	 * paths cast it, so it must be a Cocos2dxActivity or a ClassCastException is thrown.
	 */
	public static Activity context;
	static Handler handler = new Handler() {
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
			}
		};
	};
	/**
	 * Returns 1 when WRITE_EXTERNAL_STORAGE is granted and 0 otherwise. Only that exact short name
	 * is recognized; any other string, including the full
	 * "android.permission.WRITE_EXTERNAL_STORAGE" form, is just logged and yields 0.
	 */
	public static int checkIsGrandPermission(String permission)
	{
		XLog.e("检查是否开启了权限"+permission);
		if("WRITE_EXTERNAL_STORAGE".equals(permission))
		{
			int havePermission=PackageManager.PERMISSION_GRANTED;
			// Below API 23, havePermission stays PERMISSION_GRANTED, so 1 is returned because the
			// permission is granted at install time.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				havePermission = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			XLog.e("开启状态 "+havePermission);

			if (havePermission == PackageManager.PERMISSION_GRANTED) {
				return 1;
			}
		}else{
			XLog.e("未找到此权限");
		}
		return 0;
	}
	
	public static void checkPlatformUpdate()
	{
		XLog.e("调用平台检查更新接口");
		ChannelModel.checkPlatformUpdate();
	}
	
	public static void deeplinkJump(String url)
	{
		ChannelModel.deeplinkJump(url);
	}
	
	public static void enterGame(String extrasParams)
	{
		ChannelAction.enterGame(extrasParams);
	}
	
	public static void exitGame()
	{
		XLog.e("安卓点击返回键");
		try {
			context.runOnUiThread( new Runnable(){
		        @Override
		        public void run(){
		        	// When ChannelAction.onQuit() returns true nothing more happens here;
		        	// otherwise the activity is finished and System.exit(0) ends the whole
		        	// process.
		        	if(!onQuit())
		    		{
		        		context.finish();
		        		System.exit(0);
		    		}
		        }
		    });
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Runs Platform.exitLogin() with no argument on the GL thread, whereas the exit-login callback
	 * registered in sdkAccountLogin calls the same function with the channel's JSON.
	 */
	public static void exitLogin()
	{
		((Cocos2dxActivity) context).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString("Platform.exitLogin()");
			}
		});
	}
	
	public static String getChannel()
	{
		String channel =ChannelAction.getChannel();
		XLog.e("安卓当前渠道号为:"+channel);
		return channel;
	}
	
	public static String getGameName()
	{
		PackageManager pm = null;
		ApplicationInfo info = null;
		try {
			pm = context.getPackageManager();
			info = pm.getApplicationInfo(context.getPackageName(), 0);

		} catch (PackageManager.NameNotFoundException e) {
			// ignored: the app's own package is always present
		}
		return (String) pm.getApplicationLabel(info);
	}
	
	public static boolean getIsPrivilegeStart()
	{
		return ChannelModel.getIsPrivilegeStart();
	}
	
	public static Object getPKGName() {
			return context.getPackageName();
	}
	
	public static int getQQCanShow() {
			// Passes on PackageUtil.isApkInstalled's int for a fixed package name; getWXCanShow
			// does the same for a second package.
			return com.dorsabex.util.PackageUtil.isApkInstalled(context, "com.tencent.mobileqq");
	}
	
	public static String getQqAppId()
	{
		String qqAppId = com.dorsabex.util.PackageUtil.getAppMetadata(context,
				"qqAppId");
		// Drops the first two characters of the metadata value, so a 5-character value yields its
		// last 3; a value shorter than two characters throws StringIndexOutOfBoundsException.
		return qqAppId.substring(2);
	}
	
	public static String getQqSecret()
	{
		return com.dorsabex.util.PackageUtil.getAppMetadata(context,
				"qqAppSecret");
	}
	
	public static void getRegInfo()
	{
		com.dorsabex.util.PackageUtil.getVersionCode(context);
		com.dorsabex.util.PackageUtil.getVersionName(context);
	}
	
	public static String getSubChannel()
	{
		String subChannel = ChannelAction.getSubChannel();
		XLog.e("安卓当前子渠道号为:"+subChannel);
		return subChannel;
	}
	
	public static int getVersionCode()
	{
		return com.dorsabex.util.PackageUtil.getVersionCode(context);
	}
	
	public static String getVersionName()
	{
		return com.dorsabex.util.PackageUtil.getVersionName(context);
	}
	
	public static int getWXCanShow()
	{
		return com.dorsabex.util.PackageUtil.isApkInstalled(context,"com.tencent.mm");
	}
	
	public static String getWxAppId() {
		return com.dorsabex.util.PackageUtil.getAppMetadata(context, "wxAppId");
	}
	
	/**
	 * sdkAccountLogin calls this from a Timer thread, so the script call is queued on the GL
	 * thread instead of being run directly.
	 */
	public static void loginCallback(final int resultCode, final String strJson) {
		XLog.e("2登录回调:"+resultCode);
		((Cocos2dxActivity) context).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				XLog.e("3登录回调:"+resultCode);
				// Only CODE_SUCCESS counts as success. strJson is spliced into the script as-is, so it
				// must already be a valid JavaScript expression such as a JSON object.
				if (resultCode == DorsabexConstant.CODE_SUCCESS) {
					Cocos2dxJavascriptJavaBridge.evalString("Platform.loginSuccess(" + strJson + ")");
				} else {
					Cocos2dxJavascriptJavaBridge.evalString("Platform.loginFail(" + strJson + ")");
				}
			}
		});
	}
	
	public static boolean onQuit()
	{
		return ChannelAction.onQuit();
	}
	
	public static void onUserAgreeAgreement()
	{
		// Looper.prepare throws if the thread already has a Looper, hence the check; on a thread
		// without one it creates one before ChannelAction.onUserAgreeAgreement runs.
		if (Looper.myLooper() == null) {
            Looper.prepare();
        }
		ChannelAction.onUserAgreeAgreement();
	}
	
	public static void openUserAgreeAgreement() {
		XLog.e("用户隐私协议： openUserAgreeAgreement");
		ChannelAction.openUserAgreeAgreement(new DorsabexCallBack(){
			@Override
			public void onResult(int code, String msg) {
				try {
					// Only the result code is forwarded, so a code of 1 becomes
					// Platform.agreUserAgree({"code":1}) on the GL thread.
					JSONObject resultJson = new JSONObject();
					resultJson.put("code", code);
					// The JSON is built on the callback thread, so a JSONException is caught here
					// and no script call is queued.
					final String resultJsonStr = resultJson.toString();
					((Cocos2dxActivity) context).runOnGLThread(new Runnable() {
						@Override
						public void run() {
							 Cocos2dxJavascriptJavaBridge.evalString("Platform.agreUserAgree("+ resultJsonStr + ")");
						}
					});
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
		});
	}
	
	/**
	 * Parses billJson, copies its fields into a BillParams and hands it to ChannelAction.pay,
	 * whose result comes back through payCallback. Invalid JSON is caught and printed, so no
	 * payment starts and the script side gets no reply.
	 */
	public static void pay(String billJson) {
		XLog.e("主包购买："+billJson);
		JSONObject jsonObjecInfo;
		try {
			jsonObjecInfo = new JSONObject(billJson);
			final BillParams cpBill = new BillParams();
			System.out.println(jsonObjecInfo);
			cpBill.orderId = Tools.getJsonString(jsonObjecInfo, "orderId");
			cpBill.userId = Tools.getJsonString(jsonObjecInfo, "userId");
			// price is read as an int, while every other field is read as a string.
			cpBill.price = Tools.getJsonInt(jsonObjecInfo, "price");
			cpBill.itemId = Tools.getJsonString(jsonObjecInfo, "itemId");
			cpBill.productDesc = Tools.getJsonString(jsonObjecInfo, "productDesc");
			cpBill.productName = Tools.getJsonString(jsonObjecInfo, "productName");
			cpBill.extraData = Tools.getJsonString(jsonObjecInfo, "extraData");
			cpBill.paySign = Tools.getJsonString(jsonObjecInfo, "paySign");
			cpBill.prepayId = Tools.getJsonString(jsonObjecInfo, "prepayId");
			cpBill.nonceStr = Tools.getJsonString(jsonObjecInfo, "nonceStr");
			cpBill.timeStamp = Tools.getJsonString(jsonObjecInfo, "timeStamp");
			XLog.e("订单信息："+cpBill.orderId);
			System.out.println(cpBill);
			ChannelAction.pay(cpBill, new PayCallBack() {
				@Override
				public void onResult(int resultCode, BillParams billParams) {
					XLog.e("当前支付结果:"+resultCode);
					payCallback(resultCode, billParams);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds the bill as JSON with resultCode added and sends it to Platform.payCallback on the
	 * GL thread. extraData is the one bill field that is not included.
	 */
	public static void payCallback(int resultCode, BillParams param) {
		XLog.e("回调执行payCallback");
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("orderId", param.orderId);
			jsonObject.put("userId", param.userId);
			jsonObject.put("price", param.price);
			jsonObject.put("itemId", param.itemId);
			jsonObject.put("productDesc",param.productDesc);
			jsonObject.put("productName", param.productName);
			jsonObject.put("paySign", param.paySign);
	        jsonObject.put("prepayId", param.prepayId);
	        jsonObject.put("nonceStr", param.nonceStr);
	        jsonObject.put("timeStamp", param.timeStamp);
	        jsonObject.put("resultCode", resultCode);
			((Cocos2dxActivity) context).runOnGLThread(new Runnable() {
				@Override
				public void run() {
					// jsonObject is captured by the Runnable, so toString runs later on the GL
					// thread.
					Cocos2dxJavascriptJavaBridge.evalString("Platform.payCallback(" + jsonObject.toString() + ")");
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static void print_log(String str)
	{
		XLog.e("[Javascript-Test-Print]=> "+str);
	}
	
	/**
	 * Decodes the image at filePath and rewrites that same file as PNG. It then adds the file to
	 * the MediaStore under fileName and broadcasts a media scan. A failed write is only printed,
	 * and the gallery insert still runs afterwards.
	 */
	public static void savePicture(String info) {
		XLog.e("savePicture"+info);
		JSONObject jsonObjecInfo;
		try {
			jsonObjecInfo = new JSONObject(info);
			String fileName = Tools.getJsonString(jsonObjecInfo, "fileName");
			String filePath = Tools.getJsonString(jsonObjecInfo, "filePath");
			Bitmap bitmap = BitmapFactory.decodeFile(filePath);
			// A null bitmap means the path is missing or not a decodable image; returning here
			// leaves the file untouched and reports nothing.
			if (bitmap == null) return;
			File file = new File(filePath);
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(file);
				// 参数一：图片格式，参数二：图片质量，取值0-100；参数三：输出的文件流
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
				fileOutputStream.flush();
				fileOutputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// insertImage copies the file into the MediaStore with fileName as its title and
				// no description, and throws FileNotFoundException if the path cannot be opened.
				MediaStore.Images.Media.insertImage(context.getContentResolver(),
						file.getAbsolutePath(), fileName, null);
				XLog.e("getAbsolutePath"+file.getAbsolutePath());
				// 通知图库去更新图片列表
				context.sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * On the UI thread, starts the channel login with extendStr and registers an exit-login
	 * callback. Both results are forwarded to JavaScript functions on the Platform object.
	 */
	public static void sdkAccountLogin(String extendStr) 
	{
		context.runOnUiThread(new Runnable(){
	        @Override
	        public void run(){
	        	ChannelAction.login(new DorsabexCallBack(){
					@Override
					public void onResult(final int resultCode, final String strJson) {
						// Each login result starts a new Timer thread, which ends after its one task. The
						// JavaScript callback is delayed by 100 ms and then hopped to the GL thread.
						final Timer timer = new Timer();
						
						TimerTask task = new TimerTask() {      
						    @Override      
						    public void run() {        
						    	XLog.e("登录成功回调1");
						    	loginCallback(resultCode, strJson);
						    	timer.cancel();
						    }    
						};  
					    timer.schedule(task, 100);
						
					}
				},extendStr);
	        	
	        	// Forwards the channel's logout JSON to Platform.exitLogin on the GL thread and
	        	// ignores resultCode.
	        	ChannelAction.setExitLoginCallback(new DorsabexCallBack(){
					@Override
					public void onResult(int resultCode, final String strJson) {
						((Cocos2dxActivity) context).runOnGLThread(new Runnable() {
							@Override
							public void run() {
								XLog.e("注销登录Platform.exitLogin()");
								Cocos2dxJavascriptJavaBridge.evalString("Platform.exitLogin(" + strJson + ")");
							}
						});
					}
	        	});
	        }
	    });
	}
	
	public static void sdkAccountSwitch(int showInGameMat, int accountType, int forceShow)
	{
		
	}

	public static void sdkShare(String content, int accountType, int forceShow)
	{
		
	}
	
	public static void sdkUpdatePlayerInfo(String playerInfo)
	{
		ChannelModel.updatePlayerInfo(playerInfo);
	}
}

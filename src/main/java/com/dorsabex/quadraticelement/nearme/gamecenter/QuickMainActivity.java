/*
 * Bridges the game and QuickSDK: it forwards Activity lifecycle events, starts SDK init once the
 * user has accepted the privacy agreement, and turns SDK notifier results into DorsabexCallBack
 * and PayCallBack results. The login path runs from initSdk, which registers the notifiers and
 * starts init, to init success, which starts User.login. The LoginNotifier then builds the static
 * loginJson and calls loginFun. loginFun goes on only after login() has stored a callback: its
 * first pass runs verifyRealName, which sets verifyRealState and calls loginFun again to deliver
 * loginJson. State lives in static fields read by the anonymous notifiers, and initSdk must run
 * first because the other methods use the Activity it stores.
 */
package com.dorsabex.quadraticelement.nearme.gamecenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dorsabex.config.DorsabexConstant;
import com.dorsabex.pay.BillParams;
import com.dorsabex.pay.PayCallBack;
import com.dorsabex.util.DorsabexCallBack;
import com.dorsabex.util.Tools;
import com.dorsabex.util.XLog;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickMainActivity {
    private static Activity mActivity;
    /**
     * Compared with the SDK channel type in verifyRealName; on this channel loginFun is called at
     * once, and the real-name callbacks skip it.
     */
    private static int noRealNameChannel = 716;    //不用实名认证的渠道
    private Context mContext;
    /**
     * openUserAgreeAgreement reads this, so a callback registered after init finished still gets
     * its result; it resets the value to 0 after reporting.
     */
    private static int initState = 0;        //1表示初始化完成

    private static QuickMainActivity instance = null;
    /**
     * Static so the anonymous notifiers can reach these callbacks; each one holds only the latest
     * value set.
     */
    private static DorsabexCallBack loginCallback;
    private static DorsabexCallBack userAgreeCallback;
    private static DorsabexCallBack exitLoginCallback;
    private static PayCallBack callBackPayFun;
    private static BillParams billParamsPay;

    private static String productCode = "PRODUCT_CODE_PLATFORM_1";
    private static String productKey = "PRODUCT_KEY_PLATFORM_1";
    boolean isLandscape = false; //是否为横屏游戏，true是横屏，false是竖屏



    /**
     * loginFun verifies while this is false and delivers once it is true; no shown code sets it
     * back to false, so verification runs at most once per process.
     */
    private static Boolean verifyRealState = false;

    //渠道类型
    private static int Platform = 11;

    /**
     * Null until the first SDK login or account switch succeeds, and loginFun returns early while
     * it is null. verifyRealName adds real-name fields to it and loginFun adds "platform".
     */
    private static JSONObject loginJson ;   //quick返回的登录参数
    private static int loginNum = 0;
    private static int exitNum = 1;    //为0时退出流程进行中

    /**
     * Creates the instance on the first call; every instance shares the static state.
     */
    public static QuickMainActivity getInstance() {
        if (instance == null) {
            instance = new QuickMainActivity();
        }

        return instance;
    }

    /**
     * Parses jsonStr and reports role data to User.setGameRoleInfo. Malformed JSON throws a
     * RuntimeException that wraps the JSONException. Gender, party role, profession and friend
     * list are fixed values, not taken from the JSON.
     */
    public void setUserInfo(String jsonStr) {

        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(Tools.getJsonString( json, "ServerID"));//角色所在游戏区服ID，不能为空，不能为"0"
        gameRoleInfo.setServerName(Tools.getJsonString( json, "ServerName"));//游戏区服名称，不能为空
        gameRoleInfo.setGameRoleName(Tools.getJsonString( json, "GameRoleName"));//角色名称，不能为空
        gameRoleInfo.setGameRoleID(Tools.getJsonString( json, "GameRoleID"));//角色ID，不能为空
        gameRoleInfo.setGameUserLevel(Tools.getJsonString( json, "GameRoleLevel"));//角色等级，不能为空
        gameRoleInfo.setVipLevel(Tools.getJsonString( json, "VipLevel"));//当前角色的VIP等级，必须为整型，不能为空
        gameRoleInfo.setGameBalance(Tools.getJsonString( json, "GameBalance"));//角色游戏币余额，必须为整型，不能为空
        gameRoleInfo.setPartyName(Tools.getJsonString( json, "PartyName"));//当前角色所在帮派，没有为"无",不能为空
        gameRoleInfo.setRoleCreateTime(Tools.getJsonString( json, "RoleCreateTime"));//创建角色时间（10位时间戳），不能为空
        gameRoleInfo.setPartyId(Tools.getJsonString( json, "PartyId"));//帮派ID
        gameRoleInfo.setGameRoleGender("男");
        gameRoleInfo.setGameRolePower(Tools.getJsonString( json, "GameRolePower"));//角色战力，必须为整型，不能为空
        gameRoleInfo.setPartyRoleId("11");///role_id 角色所属帮派角色id，必须为整型，不可为空
        gameRoleInfo.setPartyRoleName("成员");
        gameRoleInfo.setProfessionId("1111");//角色所属职业id，必须为整型，不可为空
        gameRoleInfo.setProfession("111");//角色所属职业名称，不能为空
        gameRoleInfo.setFriendlist("无");//当前角色好友关系，不能为空

        // The flag is true only when "boolType" is 2; for example, 1 gives false. The flag goes to
        // setGameRoleInfo as its third argument.
        Boolean boolType = false;
        if (Tools.getJsonInt(json, "boolType") == 2) {
            boolType = true;
        }
        XLog.e("quick上报数据" +  jsonStr);
        XLog.e("quick上报数据2" +  boolType);
        User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, boolType);
    }

    /**
     * Order matters: the Activity is stored first, then the product code and key are chosen from
     * Platform, then the notifiers are registered before any init call so the init result reaches
     * them. Sdk.onCreate is forwarded on both branches.
     */
    public void initSdk(Activity activity, FrameLayout flGameRoot) {

        mActivity = activity;
        mContext = activity;

        getProductData();   //根据渠道号初始化code和key

        QuickSDK.getInstance().setIsLandScape(isLandscape);

        {
            initQkNotifiers();

            // setIsAgreeUser(true) runs on init success, so after the first successful init, later
            // launches skip the privacy dialog and call init at once.
            if(getIsAgreeUser()){       //判断是否同意用户协议
                Sdk.getInstance().init(mActivity, productCode, productKey);
            }else {
                openQuickPrivacyAgreement();  //警告用户协议 quick
            }
        }

        Sdk.getInstance().onCreate(activity);
    }


    //重新登录的回调地址
    public void setExitLoginCallback(DorsabexCallBack callback) {
        XLog.e("quick注销登录的回调注册");
        exitLoginCallback = callback;
    }

    //打开警告用户协议 同意
    public void onUserAgreeAgreement() {
        XLog.e("quick：同意用户协议才能初始化跟登录");
    }

    //quick用户初始化回调方法
    private void initQkNotifiers() {
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            //sdk初始化结果回调通知，返回初始化结果代码和结果描述
            @Override
            public void onSuccess() {
                // Stores agreement, marks init done, starts the SDK login and notifies
                // userAgreeCallback if one is registered. If none is registered yet,
                // openUserAgreeAgreement reports later by reading initState.
                XLog.e("初始化成功");
                setIsAgreeUser(true);
                initState = 1;
                //登陆调用
                User.getInstance().login(mActivity);  // 调用quick登陆
                if (userAgreeCallback != null) {
                    userAgreeCallback.onResult(1,null);

                }
            }

            @Override
            public void onFailed(String code, String message) {
                XLog.e("初始化失败:" + code);
            }
        })
        //sdk登陆结果回调通知，返回用户信息UserInfo
        .setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A null userInfo is only logged, and no callback is fired for it.
                if (userInfo != null) {
                    XLog.e("登陆成功\n\r" + "UserID:  " + userInfo.getUID()
                            + "\n\rUserName:  " + userInfo.getUserName()
                            );
                    loginNum = 0;
                    try {
                        quickToken = userInfo.getToken();
                        //QuickSDK用户ID
                        quickSsoid = userInfo.getUID();
                        //QuickSDK用户昵称
                        quickUserName = userInfo.getUserName();
                        // 渠道号
                        String accountId = getChannelType();

                        XLog.e("quickSsoid:  " + quickSsoid +
                                "\n\rUserName:  " + quickUserName +
                                "\n\raccountId:  " + accountId + "\n\r" +
                                "quickChannel:  " + quickChannel
                        );

                        // "channel" is the fixed quickChannel, "account" is the SDK UID and
                        // "accountId" is the channel id string from getChannelType. If login() has
                        // not stored a callback yet, loginFun returns and this JSON waits for
                        // login() to deliver it.
                        loginJson = new JSONObject();
                        loginJson.put("token", quickToken);
                        loginJson.put("channel", quickChannel);
                        loginJson.put("account", quickSsoid);
                        loginJson.put("accountId", accountId);
                        loginJson.put("name", quickUserName);
                        loginFun();
                    } catch (JSONException e) {
                        XLog.e("登陆失败");
                        e.printStackTrace();
                        // A JSON error here is reported like an SDK login failure.
                        loginFail();
                    }
                }else{
                    XLog.e("登陆失败-++++++ userInfo为null");
                }

            }

            @Override
            public void onFailed(String code, String message) {
                XLog.e("登陆失败:" + code);
                loginFail();
            }

            @Override
            public void onCancel() {
                XLog.e("取消登陆");
            }
        })
        //sdk注销结果回调通知，返回注销结果信息
        .setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Reports to the callback from setExitLoginCallback with no data; onQit clears
                // that callback first, so its logout reports nothing.
                XLog.e("注销成功");
                if (exitLoginCallback != null) {
                    exitLoginCallback.onResult(DorsabexConstant.CODE_SUCCESS,null);
                }
            }
            @Override
            public void onFailed(String code, String message) {
                XLog.e("注销失败:" + code);
            }
        })
        //sdk切换账号后的结果回调通知，返回切换后的账号信息UserInfo
        .setSwitchAccountNotifier( new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                if (userInfo != null) {
                    loginNum = 0;
                    XLog.e("切换账号成功\n\r" + "UserID:  " + userInfo.getUID()
                            + "\n\rUserName:  " + userInfo.getUserName()
                    );

                    try {
                        quickToken = userInfo.getToken();
                        //QuickSDK用户ID
                        quickSsoid = userInfo.getUID();
                        //QuickSDK用户昵称
                        quickUserName = userInfo.getUserName();

                        // Rebuilt without the real-name fields or "platform", and sent to
                        // exitLoginCallback rather than loginCallback. On a JSON error, success is
                        // still reported, with null data.
                        loginJson = new JSONObject();
                        loginJson.put("token", quickToken);
                        loginJson.put("channel", quickChannel);
                        loginJson.put("account", quickSsoid);
                        loginJson.put("accountId", getChannelType());
                        loginJson.put("name", quickUserName);

                        XLog.e("Platform.exitLogin");
                        if (exitLoginCallback != null) {
                            exitLoginCallback.onResult(DorsabexConstant.CODE_SUCCESS,loginJson.toString());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (exitLoginCallback != null) {
                            exitLoginCallback.onResult(DorsabexConstant.CODE_SUCCESS,null);
                        }
                    }

                }
            }
            @Override
            public void onFailed(String code, String message) {
                XLog.e("切换账号失败:" + code);
            }

            @Override
            public void onCancel() {
                XLog.e("取消切换账号");
            }
        })
        //sdk支付结果回调通知，返回支付结果信息
        .setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                // Each result is reported with the params stored by the latest pay() call, so only
                // one pending order is tracked.
                XLog.e("支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID );

                // CP处理发货逻辑
                callBackPayFun.onResult(DorsabexConstant.CODE_SUCCESS,billParamsPay);

            }

            @Override
            public void onFailed(String cpOrderID, String message, String extrasParams) {
                XLog.e("支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message );
                // CP订单失败跟进逻辑
                callBackPayFun.onResult(DorsabexConstant.CODE_FAIL,billParamsPay);
            }

            @Override
            public void onCancel(String cpOrderID) {
                XLog.e("支付取消，cpOrderID:" + cpOrderID);
                // 玩家在支付中途取消或者手机返回键取消支付的逻辑
                callBackPayFun.onResult(DorsabexConstant.CODE_CANCEL,billParamsPay);
            }
        })
        //退出游戏结果回调通知，QuickSDK展示退出界面，选择退出时，会触发此回调
        .setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                // Runs after the player confirms exit in the SDK's own exit screen, or after
                // exit() calls Sdk.exit.
                mActivity.finish();
            }

            @Override
            public void onFailed(String code, String message) {
                XLog.e("退出失败：" + code);
            }
        });
    }

    //打开quick隐私协议，拒绝则关闭界面
    public void openQuickPrivacyAgreement() {
        XLog.e("quick：打开SDK的隐私协议1+++++++++++++");

        // Declining the agreement closes the Activity. Accepting it starts init, and init success
        // then stores the agreement flag.
        Sdk.getInstance().showPrivace(mActivity, new BaseCallBack() {
            @Override
            public void onFailed(Object... objects) {

                mActivity.finish();
            }

            @Override
            public void onSuccess(Object... objects) {

                Sdk.getInstance().init(mActivity, productCode, productKey);

            }
        }) ;
    }

    /**
     * If init has already succeeded, reports 1 at once and resets initState, so the stored state
     * is reported only once; later init successes call the callback directly.
     */
    public void openUserAgreeAgreement(DorsabexCallBack callback) {
        XLog.e("quick：打开SDK的隐私协议");
        userAgreeCallback = callback;

        if (initState == 1) {
            initState = 0;
            userAgreeCallback.onResult(1, null);
        }
    }
    
    //渠道是否退出
    private void exit() {
        // exitNum 0 means an exit is in progress, so repeated calls are ignored. The game dialog
        // buttons set it back to 1, and so does handing the exit to the SDK's own dialog.
        if(exitNum == 0){
            return;
        }
        exitNum = 0;
        //SDK自带退出界面时由SDK处理，否则显示游戏自己的退出框
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(mActivity);
            exitNum = 1;
        } else {
            // Each dialog button sets exitNum back to 1, so a later exit() call can open the
            // dialog again.
            new AlertDialog.Builder(mActivity).setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //游戏中需要在此处释放游戏资源，执行退出操作
                            Sdk.getInstance().exit(mActivity);
                            exitNum = 1;
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitNum = 1;
                        }
                    })
                    .show();

        }
    }

    //获取渠道号
    public String getSubChannel() {

        return getChannelType();
    }

    //配置渠道
    private String getChannelType() {

        String typeString = "";

        // 渠道号
        int id = Extend.getInstance().getChannelType();

        //SDK未返回渠道时按Platform映射
        if (id == 0) {
            if (Platform == 1) {
                id = 1;
            } else if (Platform == 2) {
                id = 6;
            } else if (Platform == 3) {
                id = 7;
            } else if (Platform == 4) {
                id = 2;
            } else if (Platform == 5) {
                id = 3;
            } else if (Platform == 6) {
                id = 5;
            } else if (Platform == 7) {
                id = 4;
            } else if (Platform >= 8) {
                id = Platform;
            }
        }

        typeString = String.valueOf(id);

        XLog.e("获取登录平台" + typeString);
        return typeString;
    }



    private void logout() {
    }

    //quick 支付
    public void pay(BillParams params, PayCallBack callBackPayFun) {

        this.callBackPayFun = callBackPayFun;
        this.billParamsPay = params;

        JSONObject extraData =null;
        try {
            extraData = new JSONObject(params.extraData);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(Tools.getJsonString( extraData, "ServerID"));//角色所在游戏区服ID，不能为空，不能为"0"
        gameRoleInfo.setServerName(Tools.getJsonString( extraData, "ServerName"));//游戏区服名称，不能为空
        gameRoleInfo.setGameRoleName(Tools.getJsonString( extraData, "GameRoleName"));//角色名称，不能为空
        gameRoleInfo.setGameRoleID(params.userId);//角色ID，不能为空
        gameRoleInfo.setGameUserLevel(Tools.getJsonString( extraData, "GameRoleLevel"));//角色等级，不能为空
        gameRoleInfo.setVipLevel(Tools.getJsonString( extraData, "VipLevel"));//当前角色的VIP等级，必须为整型，不能为空
        gameRoleInfo.setGameBalance(Tools.getJsonString( extraData, "GameBalance"));//角色游戏币余额，必须为整型，不能为空
        gameRoleInfo.setPartyName(Tools.getJsonString( extraData, "PartyName"));//当前角色所在帮派，没有为"无",不能为空
        gameRoleInfo.setRoleCreateTime(Tools.getJsonString( extraData, "CreateTime"));//创建角色时间（10位时间戳），不能为空

        //订单信息
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(params.orderId);//订单号，不能为空
        orderInfo.setGoodsName(params.productDesc);//产品名称，不能为空
        // Count is always 1, and the amount is params.price in yuan; the extras field carries the
        // order ID.
        orderInfo.setCount(1);//购买数量，不能为空
        orderInfo.setAmount(params.price);//支付金额单位：元
        orderInfo.setGoodsID(params.itemId);//商品ID，不能为空
        orderInfo.setGoodsDesc(params.productDesc);//商品描述
        orderInfo.setExtrasParams(params.orderId );

        XLog.e("quick  上报支付数据" +  params.extraData);

        Payment.getInstance().pay (mActivity, orderInfo, gameRoleInfo);
    }

    private Button btnFinish, btnLogin, btnPay, btnUloadUserInfo, btnLogout;

    private String quickToken = "";
    private String quickSsoid = "";
    private String quickUserName = "";
    /**
     * Fixed value written into both the success and the failure login JSON.
     */
    private String quickChannel = "APP_QUICK";      //登录参数中的channel

    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * Each lifecycle method forwards to Sdk with the Activity stored by initSdk.
     */
    public void onStart() {
        Sdk.getInstance().onStart(mActivity);
    }

    public void onResume() {
        Sdk.getInstance().onResume(mActivity);
    }

    public void onPause() {
        Sdk.getInstance().onPause(mActivity);
    }

    public void onStop() {
        Sdk.getInstance().onStop(mActivity);
    }

    public void onDestroy() {
        Sdk.getInstance().onDestroy(mActivity);
    }

    public void onRestart() {
        Sdk.getInstance().onRestart(mActivity);
    }


    /**
     * 把Activity的结果转发给SDK
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        Sdk.getInstance().onActivityResult(mActivity, requestCode, resultCode, data);
    }

    /**
     * Forwards only the intent, without the Activity.
     */
    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    //判断是否同意用户协议
    public Boolean getIsAgreeUser() {

        SharedPreferences sp = mActivity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        return sp.getBoolean("key", false);
    }

    //执行设置项 添加已经同意用户协议
    public void setIsAgreeUser(boolean flag) {
        SharedPreferences sharedPref = mActivity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("key", flag);

        // apply() writes in the background on API 9 and above, while commit() writes synchronously
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    //根据Platform设置productCode和productKey
    public void getProductData() {
        if (Platform == 1) {
            productCode = "PRODUCT_CODE_PLATFORM_1";
            productKey = "PRODUCT_KEY_PLATFORM_1";
        } else if (Platform == 2) {
            productCode = "PRODUCT_CODE_PLATFORM_2";
            productKey = "PRODUCT_KEY_PLATFORM_2";
        } else if (Platform == 3) {
            productCode = "PRODUCT_CODE_PLATFORM_3";
            productKey = "PRODUCT_KEY_PLATFORM_3";
        } else if (Platform == 4) {
            productCode = "PRODUCT_CODE_PLATFORM_4";
            productKey = "PRODUCT_KEY_PLATFORM_4";
        } else if (Platform == 5) {
            productCode = "PRODUCT_CODE_PLATFORM_5";
            productKey = "PRODUCT_KEY_PLATFORM_5";
        } else if (Platform == 6) {
            productCode = "PRODUCT_CODE_PLATFORM_6";
            productKey = "PRODUCT_KEY_PLATFORM_6";
        } else if (Platform == 7) {
            productCode = "PRODUCT_CODE_PLATFORM_7";
            productKey = "PRODUCT_KEY_PLATFORM_7";
        } else if (Platform == 8) {
            productCode = "PRODUCT_CODE_PLATFORM_8";
            productKey = "PRODUCT_KEY_PLATFORM_8";
        } else if (Platform == 9) {
            productCode = "PRODUCT_CODE_PLATFORM_9";
            productKey = "PRODUCT_KEY_PLATFORM_9";
        } else if (Platform == 10) {
            productCode = "PRODUCT_CODE_PLATFORM_10";
            productKey = "PRODUCT_KEY_PLATFORM_10";
        } else if (Platform == 11) {
            productCode = "PRODUCT_CODE_PLATFORM_11";
            productKey = "PRODUCT_KEY_PLATFORM_11";
        } else if (Platform == 12) {
            productCode = "PRODUCT_CODE_PLATFORM_12";
            productKey = "PRODUCT_KEY_PLATFORM_12";
        } else if (Platform == 13) {
            productCode = "PRODUCT_CODE_PLATFORM_13";
            productKey = "PRODUCT_KEY_PLATFORM_13";
        }

        XLog.e("productCode" + productCode + "\n\r" + "productKey:  " + productKey
        );

    }

    //申请实名认证
    private void verifyRealName() {
        final int ChannelID = Extend.getInstance().getChannelType();
        XLog.e("实名认证-------");
        if (ChannelID == noRealNameChannel) {
            verifyRealState = true;
            loginFun();
        }

        // The SDK real-name function is called from the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // 105：实名认证功能
                if (Extend.getInstance().isFunctionSupported(105)) {
                    Extend.getInstance().callFunctionWithParamsCallBack(mActivity, 105, new BaseCallBack() {

                        @Override
                        public void onSuccess(Object... objects) {


                            XLog.e("实名认证成功-------");

                            if (objects != null && objects.length > 0) {

                                // All five getters run before any put, so a missing field throws
                                // before loginJson changes: either all five fields are added or
                                // none are.
                                JSONObject result = (JSONObject) objects[0];

                                XLog.e("实名认证成功-------1");

                                try {
                                    String Uid = result.getString("uid");
                                    int Age = result.getInt("age");
                                    boolean RealName = result.getBoolean("realName");
                                    boolean ResumeGame = result.getBoolean("resumeGame");
                                    String Other = result.getString("other");
                                    loginJson.put("uid", Uid);
                                    loginJson.put("age", Age);
                                    loginJson.put("realName", RealName);
                                    loginJson.put("resumeGame", ResumeGame);
                                    loginJson.put("other", Other);
                                } catch (JSONException e) {
                                    XLog.e("实名认证失败-------");
                                }

                            }

                            if (ChannelID != noRealNameChannel) {
                                verifyRealState = true;
                                loginFun();
                            }


                        }

                        @Override
                        public void onFailed(Object... objects) {
                            XLog.e("实名认证失败-------");
                            if(ChannelID != noRealNameChannel) {
                                verifyRealState = true;
                                loginFun();
                            }

                        }
                    });

                } else {
                    XLog.e("不用实名认证-----");
                    if(ChannelID != noRealNameChannel) {
                        verifyRealState = true;
                        loginFun();
                    }

                }
            }
        });

    }

    public void onQuit() {
        exit();
    }

    /**
     * Clearing exitLoginCallback first means the LogoutNotifier sees no callback, so this logout
     * is not reported as an account change.
     */
    public void onQit() {
        XLog.e("quick退出功能");
        exitLoginCallback = null;

        User.getInstance().logout(mActivity);
    }

    //正常登录
    public void login(DorsabexCallBack loginCallback) {
        XLog.e("quick调用登录");
        this.loginCallback = loginCallback;
        loginFun();
    }

    //登陆失败回调给java
    public void loginFail(){
        // Nothing to report until login() has stored loginCallback.
        if(loginCallback == null) return;
        try {
            // The failure payload carries only the channel, e.g. {"channel":"APP_QUICK"}.
            JSONObject failJson = new JSONObject();
            failJson.put("channel", quickChannel);
            loginCallback.onResult(DorsabexConstant.CODE_FAIL, failJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // 未完成实名认证时先去认证，否则回调登录结果
    public void loginFun(){

        // Both a game callback and SDK login data are needed, so whichever of login() or the
        // LoginNotifier arrives second drives delivery.
        if(loginCallback == null || loginJson == null) return;

        if(!verifyRealState){   //是否已经去完成实名认证
            verifyRealName();
        }else{
            try {
                // Platform is added as a number; the result is sent as a JSON string with
                // CODE_SUCCESS.
                loginJson.put("platform", Platform);
            } catch (JSONException e) {
                XLog.e("实名认证失败-------");
            }
            loginCallback.onResult(DorsabexConstant.CODE_SUCCESS,loginJson.toString());
        }
    }

    public void enterGame(String ent) {
        this.setUserInfo(ent);
    }

    /**
     * Looks up a resource ID by name and type in the app's own package; Android returns 0 when no
     * resource matches.
     */
    public int getResId(String varName, String typ) {
        return mContext.getResources().getIdentifier(varName, typ, mContext.getPackageName());
    }

    public String getChannel() {
        return this.quickChannel;
    }
    
}

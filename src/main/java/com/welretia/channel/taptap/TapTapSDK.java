/*
 * Wires the TapTap channel into the Welretia SDK through one shared instance. initSDK must run
 * first: it stores the Activity, reads the client ID, token and server URL, then sets up the
 * bootstrap, moment and anti-addiction services and reports the channel as initialized. login()
 * starts a TapTap login, and its success starts the anti-addiction check. Only that check's
 * success code 500 builds a UserInfo from the current profile and reports the login. exit() asks
 * before killing the process, and pay() always reports failure.
 */
package com.welretia.channel.taptap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

import cn.leancloud.LCLogger;
import cn.leancloud.LeanCloud;

import com.welretia.sdk.WelretiaSDK;
import com.welretia.sdk.IActivityCallback;
import com.welretia.sdk.PayParams;
import com.welretia.sdk.SDKParams;
import com.welretia.sdk.UserInfo;
import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;
import com.tapsdk.antiaddictionui.AntiAddictionUICallback;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.Callback;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.account.TDSUser;
import com.tapsdk.bootstrap.exceptions.TapError;
import com.tapsdk.moment.TapMoment;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;
import com.tds.common.entities.TapConfig;
import com.tds.common.entities.TapDBConfig;

import java.util.Map;

public class TapTapSDK {
    private static final String TAG = "WelretiaSDK_TAPSDK";

    private Activity context;
    private String mClientID;
    private String mClientToken;
    private String mServerUrl;
    /**
     * loginRetries counts failed attempts within the current login() call and is reset to 0 each
     * time login() is called.
     */
    private static final int MAX_LOGIN_RETRIES = 3;
    private int loginRetries;
    private static TapTapSDK instance;
    /**
     * Creates the instance on the first call, and every later call returns that same object.
     */
    public static TapTapSDK getInstance() {
        if (instance == null) {
            instance = new TapTapSDK();
        }
        return instance;
    }
    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
    public void initSDK(Activity activity, SDKParams params) {
        Log.d(TAG, "initSDK");
        this.context = activity;
        isOnMainThread();
        // parseSDKParams must run before initSDK(activity), because the TapConfig builder reads
        // mClientID, mClientToken and mServerUrl.
        parseSDKParams(params);
        initSDK(activity);
        // Of these lifecycle hooks only onDestroy does anything, and all it does is log.
        WelretiaSDK.getInstance().setActivityCallback(new IActivityCallback() {
            @Override
            public void onDestroy() {
                Log.e(TAG, "onDestroy");
            }

            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {

            }

            @Override
            public void attachBaseContext(Context context) {

            }

            @Override
            public void onCreate() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onRestart() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {

            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {

            }

            @Override
            public void onNewIntent(Intent intent) {

            }

            @Override
            public void onBackPressed() {

            }
        });
    }
    /**
     * The values are stored exactly as returned, so a missing key passes through to TapConfig and
     * AntiAddictionUIKit.init unchanged.
     */
    private void parseSDKParams(SDKParams sdkParams) {
        mClientID = sdkParams.getString("TAP_CLIENT_ID");
        mClientToken = sdkParams.getString("TAP_CLIENT_TOKEN");
        mServerUrl = sdkParams.getString("TAP_SERVER_URL");
    }

    private void initSDK(Activity activity) {
        // The flag test gives a nonzero result only when the app is built debuggable. Debuggable
        // builds get DEBUG logging and WebView debugging, and others get INFO logging with WebView
        // debugging off.
        boolean debuggable = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        LeanCloud.setLogLevel(debuggable ? LCLogger.Level.DEBUG : LCLogger.Level.INFO);
        WebView.setWebContentsDebuggingEnabled(debuggable);
        String channel = "taptap";
        String versionName = "1.0";

        // The channel name and game version sent to TapDB are fixed here as "taptap" and "1.0",
        // not read from the params.
        TapDBConfig tapDBConfig = new TapDBConfig();
        tapDBConfig.setEnable(true); // DAU
        tapDBConfig.setChannel(channel);
        tapDBConfig.setGameVersion(versionName);
        TapConfig tapConfig = new TapConfig.Builder()
                .withAppContext(activity)
                // 1 表使用国内版，只能用 TapTap 登录，0 表使用 global 版
                // 各地区需填写正确地区才能正常使用
                .withRegionType(1)
                .withClientId(mClientID)
                .withClientToken(mClientToken)
                .withServerUrl(mServerUrl)
                .withTapDBConfig(tapDBConfig)
                .build();
        TapBootstrap.init(activity, tapConfig);
        // The channel is reported as initialized right after TapBootstrap.init returns, before the
        // moment and anti-addiction setup that follows.
        WelretiaSDK.getInstance().onChannelInitialized();
        Log.i(TAG,"初始化");
        // The moment callback only logs: codes 20000, 60000 and 10000 get a second, specific log
        // line, and any other code gets just the first one.
        TapMoment.setCallback(new TapMoment.TapMomentCallback() {
            @Override
            public void onCallback(int code, String message) {
                Log.i(TAG,"监听："+code+ " ->"+message);
                if(code == 20000){
                    Log.i(TAG,"获取新通知数据为： "+message);
                }
                if(code == 60000){
                    Log.i(TAG,"动态内登陆成功： "+message);
                }
                if(code == 10000){
                    Log.i(TAG,"动态发布成功： "+message);
                }
            }
        });
        //初始化taptap防沉迷
        AntiAddictionFunctionConfig config = new AntiAddictionFunctionConfig.Builder()
            .enablePaymentLimit(true)//启用支付限制
            .enableOnLineTimeLimit(true)//启用在线时间限制
            .showSwitchAccount(false)//隐藏切换账号按钮
            .build();
        // Anti-addiction uses the same client ID as bootstrap, so initSDK must have parsed the
        // params before this point.
        AntiAddictionUIKit.init(
            activity,
            mClientID,
            config,// 传入上面的配置
            new AntiAddictionUICallback() {
                @Override
                public void onCallback(int code, Map<String, Object> extras) {
                    // The code is logged only when extras is non-null. The switch below runs
                    // either way.
                    if(extras!=null) {
                        Log.d(TAG, extras.toString());
                        Log.d(TAG, String.valueOf(code));
                    }
                    switch (code){
                        //成功
                        case 500:
                            Log.d(TAG, "防沉迷登陆成功");
                            // 启动防沉迷系统
                            AntiAddictionUIKit.enterGame();
                            // Code 500 follows AntiAddictionUIKit.startup, which is called only
                            // from TapLogin's onSuccess, so the current TapTap profile is read
                            // here after a successful login. Its openid, name and unionid become
                            // the reported UserInfo.
                            Profile profile = TapLoginHelper.getCurrentProfile();
                            UserInfo userInfo = new UserInfo(profile.getOpenid(),profile.getName(),profile.getUnionid());
                            WelretiaSDK.getInstance().onChannelLogin(userInfo);
                            break;
                        //退出游戏
                        case 1000:
                            Log.d(TAG, "防沉迷的登出");
                            break;
                        // 切换帐号
                        case 1001:
                            Log.d(TAG, "防沉迷实名认证过程中点击了切换账号按钮");
                            break;
                        //退出程序
                        case 9002:
                            Log.d(TAG, "防沉迷实名认证过程中点击了关闭实名窗");
                            // Closing the real-name window ends the whole process.
                            System.exit(0);
                            break;
                        // Codes 1000, 1001, 1030 and 1095, and any code not listed, are only
                        // logged, and no logout or failure is reported to WelretiaSDK.
                        case 1030: // 未成年玩家无法进行游戏
                            Log.d(TAG, "防沉迷未成年玩家无法进行游戏");
                            break;
                        case 1095: // 未成年允许游戏弹窗
                            Log.d(TAG, "防沉迷未成年允许游戏弹窗");
                            break;
                    }
                }
            });
    }
    public void login(){
        Log.d(TAG,"TapTap - login");
        // Resetting the counter before the first attempt gives each login() call its own budget of
        // retries.
        loginRetries = 0;
        TapLogin();
    }
    public void exit(){
        // Uses the Activity stored by initSDK. "退出" kills the process, and "取消" only dismisses the
        // dialog.
        new AlertDialog.Builder(context).setTitle("温馨提示")
                .setMessage("您是否要退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    // 渠道支付未实现，直接上报支付失败
    public void pay(PayParams params) {
        Log.d(TAG, "pay Not implemented");
        // No payment is attempted: every call reports failure to WelretiaSDK at once.
        WelretiaSDK.getInstance().onPayFailed("WelretiaPay disabled");
    }
    //TapTap登陆，taptap sdk对登陆进行了封装
    private void TapLogin(){
        TDSUser.loginWithTapTap(context, new Callback<TDSUser>() {
            @Override
            public void onSuccess(TDSUser tdsUser) {
                Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                // The TDSUser object ID is passed as the anti-addiction user ID. The login is
                // reported to WelretiaSDK only when that check calls back with code 500.
                AntiAddictionUIKit.startup(context,true,tdsUser.getObjectId());
                Log.i(TAG,"登录成功");
            }

            @Override
            public void onFail(TapError e) {
                Log.d(TAG,"登录失败："+e.detailMessage);
                Log.d(TAG,e.getMessage());
                Log.d(TAG,e.toJSON());
                // A failure starts a new login at once, up to MAX_LOGIN_RETRIES times a login() call.
                if (loginRetries++ < MAX_LOGIN_RETRIES) {
                    TapLogin();
                }
            }
        },"public_profile");
    }
}

// Stand-in for the Welretia SDK, the host that loads channel plug-ins.
package com.welretia.sdk;

import android.util.Log;

public class WelretiaSDK {
    private static final String TAG = "WelretiaSDK";
    private static final WelretiaSDK instance = new WelretiaSDK();
    private IActivityCallback activityCallback;

    public static WelretiaSDK getInstance() {
        return instance;
    }

    public void setActivityCallback(IActivityCallback callback) {
        activityCallback = callback;
    }

    public void onDestroy() {
        activityCallback.onDestroy();
    }

    public void onChannelInitialized() {
        Log.i(TAG, "onChannelInitialized");
    }

    public void onChannelLogin(UserInfo user) {
        Log.i(TAG, "onChannelLogin " + user.openid + " " + user.name + " " + user.unionid);
    }

    public void onPayFailed(String message) {
        Log.i(TAG, "onPayFailed " + message);
    }
}

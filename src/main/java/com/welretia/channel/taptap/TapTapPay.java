/*
 * Adapts the SDK pay interface to the TapTap channel: pay() hands its parameters to the shared
 * TapTapSDK instance, and isSupportMethod() accepts only "pay".
 */
package com.welretia.channel.taptap;

import android.app.Activity;
import android.util.Log;

import com.welretia.sdk.IPay;
import com.welretia.sdk.PayParams;

public class TapTapPay implements IPay {
    private static final String[] supportedMethods = {
            "pay"
    };
    private TapTapSDK tapTapSDK;
    public TapTapPay(Activity activity) {
        this.tapTapSDK = TapTapSDK.getInstance();
        Log.d("WelretiaTapUser", "EmptyPay login invoked");
    }

    @Override
    public boolean isSupportMethod(String method) {
        // Matching is exact and case-sensitive, and a null method returns false.
        for (String support : supportedMethods ) {
            if (support.equals(method)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void pay(PayParams params) {
        tapTapSDK.pay(params);
    }
}

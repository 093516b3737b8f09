// Stand-in for TapTap's SDK's moments service: send plays the moments page's events.
package com.tapsdk.moment;

public class TapMoment {
    private static TapMomentCallback callback;

    public interface TapMomentCallback {
        void onCallback(int code, String msg);
    }

    public static void setCallback(TapMomentCallback momentCallback) {
        callback = momentCallback;
    }

    public static void send(int code, String msg) {
        callback.onCallback(code, msg);
    }
}

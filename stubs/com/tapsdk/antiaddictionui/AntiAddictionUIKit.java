// Stand-in for TapTap's SDK's anti-addiction service: startup passes at once; send plays the player's later actions.
package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.content.Context;

import com.tapsdk.antiaddiction.config.AntiAddictionFunctionConfig;

import java.util.Map;

public class AntiAddictionUIKit {
    private static AntiAddictionUICallback callback;

    public static void init(Activity activity, String clientId, AntiAddictionFunctionConfig config,
            AntiAddictionUICallback uiCallback) {
        callback = uiCallback;
    }

    public static void startup(Context context, boolean useTapLogin, String userIdentifier) {
        send(500, null);
    }

    public static void enterGame() {
    }

    public static void send(int code, Map<String, Object> extras) {
        callback.onCallback(code, extras);
    }
}

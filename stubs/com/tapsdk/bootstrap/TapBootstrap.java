// Stand-in for TapTap's SDK: its start-up, which logs the settings it is given.
package com.tapsdk.bootstrap;

import android.app.Activity;
import android.util.Log;

import com.tds.common.entities.TapConfig;

public class TapBootstrap {
    public static void init(Activity activity, TapConfig config) {
        Log.i("TapBootstrap", "init " + config.clientId + " " + config.clientToken + " " + config.serverUrl);
    }
}

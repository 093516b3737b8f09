// Stand-in for the Welretia SDK, the host that loads channel plug-ins.
package com.welretia.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public interface IActivityCallback {
    void onDestroy();

    void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);

    void attachBaseContext(Context context);

    void onCreate();

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onBackPressed();
}

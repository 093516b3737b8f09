/*
 * Runs one pass through the TapTap channel under Robolectric and makes no assertions. The pass
 * covers start-up with sample settings, a login the sign-in stub approves, a payment, the exit
 * dialog closed with its cancel button, and the host's destroy call. The steps share the TapTapSDK
 * singleton and the stubs' static state, so login has to come before authorize, or authorize finds
 * no waiting callback.
 */
package com.welretia.channel.taptap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.tapsdk.bootstrap.account.TDSUser;
import com.taptap.sdk.Profile;
import com.welretia.sdk.PayParams;
import com.welretia.sdk.SDKParams;
import com.welretia.sdk.WelretiaSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

// The example start: plays the host's part, as a game on the Welretia SDK would, and prints all that is logged.
@RunWith(RobolectricTestRunner.class)
public class TapTapChannelExample {
    @Test
    public void run() {
        // Sends android.util.Log output to standard output, so each step's lines print as the step
        // runs.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TapTapSDK.getInstance().initSDK(activity, new SDKParams(Map.of(
                "TAP_CLIENT_ID", "sample-client-id",
                "TAP_CLIENT_TOKEN", "sample-client-token",
                "TAP_SERVER_URL", "http://127.0.0.1:8080")));

        TapTapSDK.getInstance().login();
        TDSUser.authorize(new Profile("sample-openid", "SamplePlayer", "sample-unionid"));

        new TapTapPay(activity).pay(new PayParams());

        TapTapSDK.getInstance().exit();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("dialog shown: " + dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The click posts the dismiss to the main looper, so the queue must run before the printed
        // state can show the dialog closed.
        ShadowLooper.idleMainLooper();
        System.out.println("dialog shown after 取消: " + dialog.isShowing());

        WelretiaSDK.getInstance().onDestroy();
    }
}

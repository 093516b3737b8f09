// Stand-in for TapTap's SDK's sign-in service: a login waits for the player's answer, authorize or refuse.
package com.tapsdk.bootstrap.account;

import android.app.Activity;

import com.tapsdk.bootstrap.Callback;
import com.tapsdk.bootstrap.exceptions.TapError;
import com.taptap.sdk.Profile;
import com.taptap.sdk.TapLoginHelper;

public class TDSUser {
    private static Callback<TDSUser> waiting;
    private final String objectId;

    private TDSUser(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }

    /**
     * The stub only stores the callback, unlike TapTap's SDK, which opens its sign-in. A second
     * call replaces a callback that is still waiting.
     */
    public static void loginWithTapTap(Activity activity, Callback<TDSUser> callback, String... permissions) {
        waiting = callback;
    }

    public static void authorize(Profile account) {
        Callback<TDSUser> callback = waiting;
        waiting = null;
        TapLoginHelper.currentProfile = account;
        callback.onSuccess(new TDSUser("tds-" + account.getOpenid()));
    }

    public static void refuse(String reason) {
        Callback<TDSUser> callback = waiting;
        waiting = null;
        if (callback != null) {
            callback.onFail(new TapError(1, reason));
        }
    }
}

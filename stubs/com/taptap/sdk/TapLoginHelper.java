// Stand-in for TapTap's SDK: the account that last approved a login.
package com.taptap.sdk;

public class TapLoginHelper {
    public static Profile currentProfile;

    public static Profile getCurrentProfile() {
        return currentProfile;
    }
}

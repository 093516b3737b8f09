// Stand-in for TapTap's SDK: the TapTap account of a player.
package com.taptap.sdk;

public class Profile {
    private final String openid, name, unionid;

    public Profile(String openid, String name, String unionid) {
        this.openid = openid;
        this.name = name;
        this.unionid = unionid;
    }

    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getUnionid() {
        return unionid;
    }
}

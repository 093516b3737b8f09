// Stand-in for the Welretia SDK, the host that loads channel plug-ins.
package com.welretia.sdk;

public class UserInfo {
    final String openid, name, unionid;

    public UserInfo(String openid, String name, String unionid) {
        this.openid = openid;
        this.name = name;
        this.unionid = unionid;
    }
}

// Stand-in for TapTap's SDK: the TapDB settings, which nothing here reads.
package com.tds.common.entities;

public class TapDBConfig {
    public void setEnable(boolean enable) {
    }

    public void setChannel(String channel) {
    }

    public void setGameVersion(String gameVersion) {
    }
}

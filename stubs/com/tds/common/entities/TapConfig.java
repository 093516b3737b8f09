// Stand-in for TapTap's SDK: the settings that TapBootstrap starts with.
package com.tds.common.entities;

import android.content.Context;

public class TapConfig {
    public String clientId, clientToken, serverUrl;

    /**
     * withAppContext, withRegionType and withTapDBConfig drop their values here, unlike TapTap's
     * builder, which sets them.
     */
    public static class Builder {
        private final TapConfig config = new TapConfig();

        public Builder withAppContext(Context context) {
            return this;
        }

        public Builder withRegionType(int regionType) {
            return this;
        }

        public Builder withClientId(String clientId) {
            config.clientId = clientId;
            return this;
        }

        public Builder withClientToken(String clientToken) {
            config.clientToken = clientToken;
            return this;
        }

        public Builder withServerUrl(String serverUrl) {
            config.serverUrl = serverUrl;
            return this;
        }

        public Builder withTapDBConfig(TapDBConfig tapDBConfig) {
            return this;
        }

        public TapConfig build() {
            return config;
        }
    }
}

// Stand-in for the Welretia SDK, the host that loads channel plug-ins.
package com.welretia.sdk;

import java.util.Map;

public class SDKParams {
    private final Map<String, String> configs;

    public SDKParams(Map<String, String> configs) {
        this.configs = configs;
    }

    public String getString(String key) {
        return configs.get(key);
    }
}

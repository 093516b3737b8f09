// Stand-in for TapTap's SDK: the error a TapTap call fails with.
package com.tapsdk.bootstrap.exceptions;

import org.json.JSONObject;

public class TapError extends Exception {
    private final int code;
    public final String detailMessage;

    public TapError(int code, String detailMessage) {
        super(detailMessage);
        this.code = code;
        this.detailMessage = detailMessage;
    }

    public String toJSON() {
        return "{\"code\":" + code + ",\"message\":" + JSONObject.quote(detailMessage) + "}";
    }
}

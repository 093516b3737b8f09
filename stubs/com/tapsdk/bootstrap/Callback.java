// Stand-in for TapTap's SDK: the answer to a TapTap call.
package com.tapsdk.bootstrap;

import com.tapsdk.bootstrap.exceptions.TapError;

public interface Callback<T> {
    void onSuccess(T t);

    void onFail(TapError error);
}

package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.RequestBuilder;

/**
 * Stand-in for the Google Mobile Ads SDK's app-open ad loader (the SDK is not served): a() hands a
 * new app-open ad to the load callback on the main thread.
 */
public final class ce {
    public final String adUnitId;
    public final f3.a_2 callback;

    public ce(Context context, String adUnitId, RequestBuilder request, int orientation, f3.a_2 callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public final void a() {
        new Handler(Looper.getMainLooper()).post(() -> callback.c(new td()));
    }
}

package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadCallback;
import ads.RequestBuilder;

/**
 * Stand-in for the Google Mobile Ads SDK's app-open ad loader (the SDK is not served): load hands a
 * new app-open ad to the load callback on the main thread.
 */
public final class AppOpenAdLoader {
    public final String adUnitId;
    public final AdLoadCallback callback;

    public AppOpenAdLoader(Context context, String adUnitId, RequestBuilder request, int orientation, AdLoadCallback callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public final void load() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }
}

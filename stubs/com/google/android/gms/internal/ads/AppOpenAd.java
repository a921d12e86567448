package com.google.android.gms.internal.ads;

import android.app.Activity;

import ads.FullScreenContentCallback;

/**
 * Stand-in for the Google Mobile Ads SDK's app-open ad (the SDK is not served).
 * callbacks.fullScreenContentCallback is told by show(activity) that the ad was shown, then
 * dismissed.
 */
public final class AppOpenAd {
    public final Callbacks callbacks = new Callbacks();

    public static final class Callbacks {
        public FullScreenContentCallback fullScreenContentCallback;
    }

    /**
     * Shows nothing and reports shown, then dismissed, at once; a real app-open ad reports
     * dismissal only when the user closes it.
     */
    public final void show(Activity activity) {
        if (callbacks.fullScreenContentCallback != null) {
            callbacks.fullScreenContentCallback.onAdShowedFullScreenContent();
            callbacks.fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }
}

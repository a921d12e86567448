package com.google.android.gms.internal.ads;

import android.app.Activity;

/**
 * Stand-in for the Google Mobile Ads SDK's app-open ad (the SDK is not served). b.j is the
 * full-screen callback; b(activity) shows the ad, which reports shown, then dismissed, to it.
 */
public final class td {
    public final Holder b = new Holder();

    public static final class Holder {
        public z.b_2 j;
    }

    public final void b(Activity activity) {
        if (b.j != null) {
            b.j.g();
            b.j.e();
        }
    }
}

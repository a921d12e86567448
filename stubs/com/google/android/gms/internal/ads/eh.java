package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's flag set-up (the SDK is not served). K9 is the second
 * flag of the background app-open load, off; a(context) has no flags to read.
 */
public final class eh {
    public static final gi K9 = new gi(false);

    public static void a(Context context) {
    }
}

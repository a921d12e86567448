package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's flag set-up (the SDK is not served).
 * APP_OPEN_BACKGROUND_LOAD is the second flag of the background app-open load, off;
 * initialize(context) has no flags to read.
 */
public final class AdFlags {
    public static final Flag APP_OPEN_BACKGROUND_LOAD = new Flag(false);

    public static void initialize(Context context) {
    }
}

package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Google Mobile Ads SDK's background executor (the SDK is not served).
 */
public final class AdExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}

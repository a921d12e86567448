package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK flag (the SDK is not served). The flag BACKGROUND_LOAD,
 * which sends the app-open load to a background executor, is off.
 */
public final class Flag {
    public static final Flag BACKGROUND_LOAD = new Flag(false);
    public final Object value;

    public Flag(Object value) {
        this.value = value;
    }

    public final Object get() {
        return value;
    }
}

package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads SDK flag (the SDK is not served). The flag d, which sends the
 * app-open load to a background executor, is off.
 */
public final class gi {
    public static final gi d = new gi(false);
    public final Object value;

    public gi(Object value) {
        this.value = value;
    }

    public final Object k() {
        return value;
    }
}

package com.google.android.gms.internal.ads;

/**
 * Stand-in for the User Messaging Platform's form error (the SDK is not served): k is the code, l
 * the message.
 */
public final class gq0 {
    public final int k;
    public final String l;

    public gq0(int code, String message) {
        this.k = code;
        this.l = message;
    }
}

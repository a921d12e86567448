package k3;

import com.google.android.gms.internal.ads.gi;

/**
 * Stand-in for the Google Mobile Ads SDK's flag store (the SDK is not served): d.c.a(flag) reads a
 * flag's value.
 */
public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(gi flag) {
            return flag.k();
        }
    }
}

package g4;

import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's argument checks (the SDK is not served).
 */
public final class a_2 {
    public static void i(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}

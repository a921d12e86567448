package ads;

import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's argument checks (the SDK is not served).
 */
public final class Preconditions {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}

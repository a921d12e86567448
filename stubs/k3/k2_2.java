package k3;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's entry point (the SDK is not served). c returns the one
 * instance; d initialises it and tells the listener, when one is given, that it is done.
 */
public final class k2_2 {
    private static final k2_2 instance = new k2_2();
    public boolean initialized;

    /** What the app hands d to hear that initialisation is complete. */
    public interface InitializationListener {
        void onInitializationComplete();
    }

    public static k2_2 c() {
        return instance;
    }

    public final void d(Context context, InitializationListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}

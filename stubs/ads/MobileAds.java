package ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's entry point (the SDK is not served). getInstance returns
 * the one instance; initialize initialises it and tells the listener, when one is given, that it
 * is done.
 */
public final class MobileAds {
    private static final MobileAds instance = new MobileAds();
    public boolean initialized;

    /** What the app hands initialize to hear that initialisation is complete. */
    public interface OnInitializationCompleteListener {
        void onInitializationComplete();
    }

    public static MobileAds getInstance() {
        return instance;
    }

    /**
     * Tells the listener at once and with no status; the SDK's initialize reports completion later
     * and passes an InitializationStatus.
     */
    public final void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            listener.onInitializationComplete();
        }
    }
}

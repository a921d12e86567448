package data;

import android.util.Log;

import k3.k2_2;

/**
 * Hears that the ads SDK has finished initialising.
 */
public final class AdsInitializationListener implements k2_2.InitializationListener {
    @Override
    public final void onInitializationComplete() {
        Log.d("MyApplication", "Mobile Ads initialization complete.");
    }
}

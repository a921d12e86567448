/*
 * Logs one debug line under the MyApplication tag once the ads SDK reports it is ready; AdsTest
 * matches this exact text.
 */
package data;

import android.util.Log;

import ads.MobileAds;

/**
 * Hears that the ads SDK has finished initialising.
 */
public final class AdsInitializationListener implements MobileAds.OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
        Log.d("MyApplication", "Mobile Ads initialization complete.");
    }
}

package app.data;

import android.util.Log;

import ads.MobileAds;

import consent.FormError;
import consent.OnConsentGatheringCompleteListener;

import king.crab.goodmorning.MainActivity;

public final class StartupResultHandler implements OnConsentGatheringCompleteListener {
    public final MainActivity activity;

    public StartupResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartupResult(FormError error) {
        if (error != null) {
            String string = String.format("%s: %s", error.errorCode, error.message);

            // Errors are only logged; the ad check below still runs.
            Log.w("AppLog", string);
        }
        // canRequestAds() is checked first, so the flag is set only once that passes; getAndSet then
        // lets this block run just once.
        if (activity.consentInformation.canRequestAds() && !activity.adShown.getAndSet(true)) {
            MobileAds.getInstance().initialize(activity, null);
            activity.showInterstitialAd();
        }
    }
}

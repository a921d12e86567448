package app.data;

import android.util.Log;

import com.google.android.gms.internal.ads.gq0;

import k3.k2_2;

import king.crab.goodmorning.MainActivity;

import n4.OnConsentGatheringCompleteListener;

public final class StartupResultHandler implements OnConsentGatheringCompleteListener {
    public final MainActivity activity;

    public StartupResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStartupResult(gq0 error) {
        if (error != null) {
            String string = String.format("%s: %s", error.k, error.l);

            // Errors are only logged; the ad check below still runs.
            Log.w("AppLog", string);
        }
        // adManager.a() is checked first, so the flag is set only once that passes; getAndSet then
        // lets this block run just once.
        if (activity.adManager.a() && !activity.adShown.getAndSet(true)) {
            k2_2.c().d(activity, null);
            activity.showInterstitialAd();
        }
    }
}

/*
 * Completes a load started by AppOpenAdManager.loadAd. Success stores the ad and its load time for
 * the four-hour freshness check; failure only clears isLoading, so the next loadAd call can retry.
 */
package app.data;

import android.util.Log;

import com.google.android.gms.internal.ads.AppOpenAd;

import ads.AdLoadCallback;
import ads.LoadAdError;

import java.util.Date;

public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.message);
    }

    @Override
    public final void onAdLoaded(Object appOpenAd) {
        manager.appOpenAd = (AppOpenAd) appOpenAd;
        manager.isLoading = false;
        // The time is taken when the load finishes, not when it started, so freshness is counted
        // from the ad's arrival.
        manager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}

package app.data;

import android.util.Log;

import com.google.android.gms.internal.ads.td;

import java.util.Date;

public final class AppOpenLoadCallback extends f3.a_2 {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public final void b(d3.l_2 loadAdError) {
        // isLoading is cleared on both failure and success so the next loadAd call can start a new
        // request.
        manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.c);
    }

    @Override
    public final void c(Object appOpenAd) {
        manager.appOpenAd = (td) appOpenAd;
        manager.isLoading = false;
        // Records the load time that loadAd's four-hour freshness check compares against.
        manager.loadTime = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
    }
}

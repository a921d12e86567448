/*
 * Reacts to an app-open ad on screen. After dismissal or a failure to show, it drops the manager's
 * ad, clears isShowing and asks the manager to load a fresh one using the stored activity.
 */
package app.data;

import android.app.Activity;
import android.util.Log;

import ads.AdError;
import ads.FullScreenContentCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final Activity activity;
    public final Runnable listener;

    public AppOpenShowCallback(AppOpenAdManager manager, Runnable listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing appOpenAd first means loadAd skips its freshness check, so the reload starts
        // unless another load is already running.
        manager.appOpenAd = null;
        manager.isShowing = false;

        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

        manager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.isShowing = false;

        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.message);
        manager.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
    }
}

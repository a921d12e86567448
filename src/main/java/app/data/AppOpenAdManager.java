/*
 * Keeps at most one app-open ad and loads a replacement on request. loadAd does nothing while a
 * load is in flight or while the cached ad is under four hours old. Otherwise it sets isLoading
 * and starts a load whose result arrives through AppOpenLoadCallback, which stores the ad, clears
 * isLoading and stamps loadTime. AppOpenShowCallback clears appOpenAd and isShowing after the ad
 * closes or fails to show, then calls loadAd again. These public fields are the state shared with
 * both callbacks.
 */
package app.data;

import android.app.Activity;

import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdFlags;
import com.google.android.gms.internal.ads.AppOpenAd;
import com.google.android.gms.internal.ads.AppOpenAdLoader;
import com.google.android.gms.internal.ads.Flag;

import ads.AppOpenLoadTask;
import ads.FlagStore;
import ads.LoadRequest;
import ads.Preconditions;
import ads.RequestBuilder;

import java.util.Date;

import king.crab.goodmorning.MyApplication;
import king.crab.goodmorning.R;

public final class AppOpenAdManager {
    public boolean isLoading;
    public long loadTime;
    public boolean isShowing;
    public final String adUnitId;
    public AppOpenAd appOpenAd;


    public AppOpenAdManager(MyApplication application) {
        // The ad unit id is read once from a string resource and reused for every load.
        adUnitId = application.getString(R.string.ads_open);
        appOpenAd = null;
        isLoading = false;
        isShowing = false;
        loadTime = 0;
    }

    public final void loadAd(Activity context) {
        // nothing to do while loading or while the cached ad is younger than four hours
        if (isLoading || (appOpenAd != null && new Date().getTime() - loadTime < 14400000L)) {
            return;
        }

        isLoading = true;
        RequestBuilder builder = new RequestBuilder(4);
        LoadRequest request = new LoadRequest(builder);
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        String adUnitId = this.adUnitId;
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdFlags.initialize(context);
        // When both flags are on, the load is handed to the background executor; otherwise the
        // loader starts it directly.
        if (((Boolean) Flag.BACKGROUND_LOAD.get()).booleanValue()) {
            if (((Boolean) FlagStore.instance.flags.get(AdFlags.APP_OPEN_BACKGROUND_LOAD)).booleanValue()) {
                AdExecutors.background.execute(new AppOpenLoadTask(context, adUnitId, request, loadCallback, 4, 0));
                return;
            }
        }

        // This path runs when either flag is off. It hands over the same callback the background
        // task would have received, so the result is handled identically either way.
        new AppOpenAdLoader(context, adUnitId, request.builder, 3, loadCallback).load();
    }
}

package app.data;

import android.app.Activity;

import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.eh;
import com.google.android.gms.internal.ads.gi;
import com.google.android.gms.internal.ads.nu;
import com.google.android.gms.internal.ads.td;

import ads.LoadRequest;
import ads.RequestBuilder;

import java.util.Date;

import king.crab.goodmorning.MyApplication;
import king.crab.goodmorning.R;

/**
 * Holds at most one app-open ad and its load time; isLoading blocks a second request while one is
 * pending.
 */
public final class AppOpenAdManager {
    public boolean isLoading;
    public long loadTime;
    public boolean isShowing;
    public final String adUnitId;
    public td appOpenAd;


    public AppOpenAdManager(MyApplication application) {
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

        // Set before the request is built; AppOpenLoadCallback clears it on either outcome.
        isLoading = true;
        RequestBuilder builder = new RequestBuilder(4);
        LoadRequest request = new LoadRequest(builder);
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this);
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        String adUnitId = this.adUnitId;
        g4.a_2.i(adUnitId, "adUnitId cannot be null.");
        g4.a_2.d("#008 Must be called on the main UI thread.");
        eh.a(context);
        // When both checks pass, the load is handed to nu.b.execute; otherwise ce starts it
        // directly.
        if (((Boolean) gi.d.k()).booleanValue()) {
            if (((Boolean) k3.r_2.d.c.a(eh.K9)).booleanValue()) {
                nu.b.execute(new i.g_2(context, adUnitId, request, loadCallback, 4, 0));
                return;
            }
        }

        new ce(context, adUnitId, request.a, 3, loadCallback).a();
    }
}

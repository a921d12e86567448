package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdLoadCallback;
import ads.FullScreenContentCallback;
import ads.LoadRequest;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial ad (the SDK is not served). A load hands a
 * new ad to the load callback on the main thread; showing it reports shown, then dismissed, to the
 * callback set with setFullScreenContentCallback.
 */
public final class FullScreenAd {
    public final String adUnitId;
    public FullScreenContentCallback callback;

    public FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, LoadRequest request, AdLoadCallback loadCallback) {
        // Always succeeds, unlike the SDK, which can fail to load.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new FullScreenAd(adUnitId)));
    }

    public final void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public final void show(Activity activity) {
        if (callback != null) {
            // Dismissed at once, not on user close.
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}

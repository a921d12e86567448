/*
 * Receives interstitial load results and routes them by kind: 0 to GridViewImageActivity, 1 to
 * MainActivity, and any other value to PageContentActivity. On failure the chosen activity's
 * interstitialAd field is cleared. On success the ad is stored there and given a LaunchAction with
 * the matching kind, so the ad's later show and dismiss events reach the same activity. The stored
 * activity must be of the type its kind selects, or the casts throw ClassCastException.
 */
package app.data;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdLoadCallback;
import ads.LoadAdError;

import interstitial.FullScreenAd;

import king.crab.goodmorning.GridViewImageActivity;
import king.crab.goodmorning.MainActivity;
import king.crab.goodmorning.PageContentActivity;

public final class ActivityBinder extends AdLoadCallback {
    public final AppCompatActivity activity;
    public final int kind;

    public ActivityBinder(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // The cast comes before the write, so an activity that does not match the kind throws here
        // instead of being left unchanged.
        switch (kind) {
            case 0: {
                GridViewImageActivity activity = (GridViewImageActivity) this.activity;
                activity.interstitialAd = null;
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.activity;
                activity.interstitialAd = null;
                break;
            }
            default: {
                PageContentActivity activity = (PageContentActivity) this.activity;
                activity.interstitialAd = null;
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // All three branches perform the same cast, and attachResult then branches on kind again;
        // the object must be a FullScreenAd or the cast throws.
        switch (kind) {
            case 0: {
                attachResult((FullScreenAd) ad);
                break;
            }
            case 1: {
                attachResult((FullScreenAd) ad);
                break;
            }
            default: {
                attachResult((FullScreenAd) ad);
                break;
            }
        }
    }

    /**
     * The ad is stored on the activity before its callback is attached. The callback receives kind
     * 2 for every kind other than 0 and 1.
     */
    public final void attachResult(FullScreenAd ad) {
        switch (kind) {
            case 0: {
                GridViewImageActivity activity = (GridViewImageActivity) this.activity;
                activity.interstitialAd = ad;
                ad.setFullScreenContentCallback(new LaunchAction(this, 0));
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.activity;
                activity.interstitialAd = ad;
                ad.setFullScreenContentCallback(new LaunchAction(this, 1));
                break;
            }
            default: {
                PageContentActivity activity = (PageContentActivity) this.activity;
                activity.interstitialAd = ad;
                ad.setFullScreenContentCallback(new LaunchAction(this, 2));
                break;
            }
        }
    }
}

/*
 * Runs the step that follows a full-screen ad, chosen by kind. Kind 0 opens the image pager at the
 * grid's selected position. Kind 1 opens either the image grid or a category screen for the main
 * list's clicked position. Any other kind finishes the page content activity. ActivityBinder
 * passes the kind matching its own activity type, which each branch here casts owner.activity to.
 * When the ad appears, the matching activity's interstitialAd is cleared.
 */
package app.data;

import android.content.Intent;
import android.os.Bundle;

import ads.AdError;
import ads.FullScreenContentCallback;

import king.crab.goodmorning.EachCategoryActivity;
import king.crab.goodmorning.GridViewImageActivity;
import king.crab.goodmorning.MainActivity;
import king.crab.goodmorning.PageContentActivity;
import king.crab.goodmorning.PagerImageActivity;

public final class LaunchAction extends FullScreenContentCallback {
    public final ActivityBinder owner;
    public final int kind;


    public LaunchAction(ActivityBinder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(owner.activity, PagerImageActivity.class);
                Bundle bundle = new Bundle();
                // The grid's selected index goes into a bundle stored under "data" with the key
                // img_position.
                bundle.putInt("img_position", ((GridViewImageActivity) owner.activity).imagePosition);
                intent.putExtra("data", bundle);
                GridViewImageActivity activity = ((GridViewImageActivity) owner.activity);
                activity.startActivity(intent);
                break;
            }
            case 1: {
                ((MainActivity) owner.activity).showInterstitialAd();
                MainActivity activity = (MainActivity) owner.activity;
                // Position 0 opens the image grid. Any other one indexes items directly, so it must
                // be below items.size().
                if (activity.clickedPosition == 0) {
                    Intent intent = new Intent(((MainActivity) owner.activity), GridViewImageActivity.class);
                    activity = (MainActivity) owner.activity;
                    activity.startActivity(intent);
                } else {
                    // Example: a clickedPosition of 3 reads items.get(3), which must be a
                    // Category. Its id and title travel in a bundle under "data_main".
                    Category category = (Category) activity.items.get(activity.clickedPosition);
                    Intent intent = new Intent(((MainActivity) owner.activity), EachCategoryActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("category_id", category.id);
                    bundle.putString("category_title", category.title);
                    intent.putExtra("data_main", bundle);
                    activity = (MainActivity) owner.activity;
                    activity.startActivity(intent);
                }
                break;
            }
            // Other kinds only close the content page once the ad is gone.
            default: {
                ((PageContentActivity) owner.activity).finish();
                break;
            }
        }
    }

    /**
     * A failed show neither navigates nor clears interstitialAd.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Clears the matching activity's interstitialAd, using the same kind mapping as onAdDismissedFullScreenContent().
        switch (kind) {
            case 0: {
                ((GridViewImageActivity) owner.activity).interstitialAd = null;
                break;
            }
            case 1: {
                ((MainActivity) owner.activity).interstitialAd = null;
                break;
            }
            default: {
                ((PageContentActivity) owner.activity).interstitialAd = null;
                break;
            }
        }
    }
}

package app.data;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdListener;

import king.crab.goodmorning.EachCategoryActivity;
import king.crab.goodmorning.FavoritesActivity;

/**
 * kind 0 expects an EachCategoryActivity, any other value a FavoritesActivity; a mismatched target
 * throws ClassCastException in onAdLoaded(), which shows the ad container.
 */
public final class VisibilityAction extends AdListener {
    public final int kind;
    public final AppCompatActivity target;


    public VisibilityAction(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0: {
                EachCategoryActivity activity = (EachCategoryActivity) target;
                activity.adContainer.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                FavoritesActivity activity = (FavoritesActivity) target;
                activity.adContainer.setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}

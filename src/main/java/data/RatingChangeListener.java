/*
 * Any rating change ends the rate prompt: the flag is saved, the dialog closed and the store page
 * opened, whatever value was picked and even when fromUser is false.
 */
package data;

import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import king.crab.goodmorning.MainActivity;

/**
 * Runs when the user rates in the rate dialog: records "is_rate", closes the dialog and opens this
 * app's store page.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;

    public RatingChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        activity.preferencesEditor.putBoolean("is_rate", true);
        // apply writes in the background through the editor held by MainActivity; the flag is
        // recorded before the app is left for the store.
        activity.preferencesEditor.apply();
        activity.rateDialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}

/*
 * One listener serves both info-dialog buttons: the kind fixed at construction picks the action,
 * and the pressed button index is never read.
 */
package data;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import king.crab.goodmorning.MainActivity;

/**
 * The info dialog's buttons: kind 0 opens the store page of the apps' maker, any other kind shares
 * this app's store URL.
 */
public final class InfoDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public InfoDialogClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 opens the maker's store listing; 1 or any other value falls through to the share
        // branch.
        switch (kind) {
            case 0: {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=" + "Demo+Apps+Co")));
                break;
            }
            default: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The link is built from the running package name, so it follows whatever id the
                // app is installed under; the chooser makes the system ask for a target each time.
                intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                activity.startActivity(Intent.createChooser(intent, "Share app via"));
                break;
            }
        }
    }
}

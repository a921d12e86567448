/*
 * Handles a button tap on a PagerImageActivity by an action code fixed at construction: 0 finishes
 * the activity, 1 opens a wallpaper confirmation dialog, 2 shares the pager's current image, and
 * any other code saves it.
 */
package app.data;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.IOException;

import king.crab.goodmorning.PagerImageActivity;

public final class ImageActionListener implements View.OnClickListener {

    public final int action;
    public final PagerImageActivity activity;

    public ImageActionListener(PagerImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setTitle("Set Image as Wallpaper?");
                // Both buttons use DialogButtonListener, told apart by code 0 for Set and 1 for
                // Cancel.
                dialog.setPositiveButton("Set", new DialogButtonListener(this, 0));
                dialog.setNegativeButton("Cancel", new DialogButtonListener(this, 1));
                dialog.create().show();
                break;
            case 2:
                activity.currentPosition = PagerImageActivity.viewPager.getCurrentItem();
                // From API 30 (R) onward sharing skips the permission check; below that,
                // WRITE_EXTERNAL_STORAGE must already be granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.shareImage();
                } else if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    activity.shareImage();
                } else {
                    // Without the permission nothing is shared on this tap; 1 is stored in
                    // permissionAction and is also used as the request code.
                    activity.permissionAction = 1;
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
            default:
                activity.currentPosition = PagerImageActivity.viewPager.getCurrentItem();

                try {
                    activity.saveImage();
                } catch (IOException e) {
                    Toast.makeText(activity.getApplicationContext(), "Save error!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
        }
    }
}

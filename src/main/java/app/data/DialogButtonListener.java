/*
 * Handles the buttons of an image dialog by kind. Kind 0 sets the image currently shown in the
 * pager as the device wallpaper; any other kind cancels the dialog. The wallpaper work runs on a
 * new thread while a progress dialog stays up, then returns to the UI thread to dismiss the dialog
 * and show a toast.
 */
package app.data;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import king.crab.goodmorning.GridViewImageActivity;
import king.crab.goodmorning.PagerImageActivity;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final ImageActionListener owner;
    public final int kind;


    public DialogButtonListener(ImageActionListener owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ProgressDialog progressDialog = new ProgressDialog(owner.activity);
                progressDialog.setMessage("Waiting...");
                progressDialog.show();
                PagerImageActivity activity = owner.activity;
                // The index is read on the UI thread before the worker starts, so the wallpaper
                // matches the page visible when the button was pressed. The pager's current item
                // must be a valid index into GridViewImageActivity.imageIds.
                int imageId = GridViewImageActivity.imageIds[PagerImageActivity.viewPager.getCurrentItem()];
                new Thread(() -> {
                    String message = "Wallpaper is set";
                    try {
                        // Decoding and setting a full bitmap runs off the UI thread. Any exception
                        // replaces the toast text with the error message.
                        WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeResource(activity.getResources(), imageId));
                    } catch (Exception e) {
                        message = "Set wallpaper error!";
                    }
                    // The message is copied into an effectively final local so the UI-thread
                    // lambda can capture it.
                    String result = message;
                    activity.runOnUiThread(() -> {
                        progressDialog.dismiss();
                        Toast.makeText(activity.getApplicationContext(), result, Toast.LENGTH_SHORT).show();
                    });
                }).start();
                break;
            }
            default: {
                dialog.cancel();
                break;
            }
        }
    }
}

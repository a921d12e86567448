/*
 * Checks the image screens with real pixels: the grid, opening the pager with and without an
 * interstitial, and the pager's save, share and set-wallpaper buttons plus its permission answer.
 * The helpers open the pager by clicking a grid item and launching the queued intent, and compare
 * the centre pixel of the bundled drawable within a small tolerance.
 */
package king.crab.goodmorning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

/**
 * NATIVE graphics mode gives decoded and drawn bitmaps real pixels, which every colour check
 * reads.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesTest extends AppTestBase {

    private static Intent pagerAt(Activity grid, int position) {
        GridView gridView = grid.findViewById(R.id.grid_view);
        // The first child stands in as the clicked view; the position argument decides which image
        // opens.
        gridView.performItemClick(gridView.getChildAt(0), position, 0);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(PagerImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(position, next.getBundleExtra("data").getInt("img_position"));
        return next;
    }

    private PagerImageActivity pager(int position) {
        GridViewImageActivity grid = launch(GridViewImageActivity.class, new Intent(app(), GridViewImageActivity.class));
        // Dropping the stored ad makes the tap take the direct path, so the pager intent is queued
        // at once.
        grid.interstitialAd = null;
        return launch(PagerImageActivity.class, pagerAt(grid, position));
    }

    private int colourOf(int position) {
        Bitmap image = BitmapFactory.decodeResource(app().getResources(), GridViewImageActivity.imageIds[position]);
        // Centre pixel of the bundled drawable, the reference for saved and wallpaper images.
        return image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
    }

    private static void assertSameColour(int expected, int actual) {
        // Each channel may differ by at most 7, which absorbs JPEG loss and scaling.
        assertTrue(Math.abs(Color.red(expected) - Color.red(actual)) < 8);
        assertTrue(Math.abs(Color.green(expected) - Color.green(actual)) < 8);
        assertTrue(Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void gridShowsTheImagesAndATapOpensThePagerWithOrWithoutAnInterstitial() {
        GridViewImageActivity grid = launch(GridViewImageActivity.class, new Intent(app(), GridViewImageActivity.class));
        assertEquals(45, ((GridView) grid.findViewById(R.id.grid_view)).getAdapter().getCount());
        assertNotNull(grid.interstitialAd);

        pagerAt(grid, 7);
        // This tap had a stored ad, so it was shown and the field cleared, yet the pager still
        // opened at 7 after the dismissal.
        assertNull(grid.interstitialAd);
        assertEquals(7, grid.imagePosition);

        // With no ad left, the second tap opens the pager directly.
        pagerAt(grid, 12);
    }

    @Test
    public void saveWritesTheImageOnScreenAsAJpeg() throws Exception {
        PagerImageActivity activity = pager(4);
        // Without animation the current page changes at once, so save must use page 9, not the
        // starting 4.
        PagerImageActivity.viewPager.setCurrentItem(9, false);

        activity.findViewById(R.id.save).performClick();

        assertEquals("Image is saved on Picture folder", ShadowToast.getTextOfLatestToast());
        ContentResolver resolver = activity.getContentResolver();
        Uri uri;
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            // Exactly one image in the media store means the save wrote a single row.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // The name is good_morning_ followed by an 8-digit and a 6-digit number joined by h.
            assertTrue(cursor.getString(1).matches("good_morning_\\d{8}h\\d{6}\\.jpg"));
            uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
        }
        byte[] jpeg;
        try (InputStream in = resolver.openInputStream(uri)) {
            jpeg = in.readAllBytes();
        }
        // FF D8 is the JPEG start-of-image marker, so the bytes really are JPEG.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertSameColour(colourOf(9), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void shareSendsTheImageThroughAChooser() {
        PagerImageActivity activity = pager(2);
        activity.findViewById(R.id.share2).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, which carries the image as a stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setOnTheWallpaperDialogSetsTheImageOnScreen() throws Exception {
        PagerImageActivity activity = pager(5);
        activity.findViewById(R.id.set_wall).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button starts the work; a progress dialog then becomes the latest dialog.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Sleeping between idles lets work on another thread finish and post back, for up to 200
        // rounds of 10 ms, until the progress dialog hides.
        for (int i = 0; i < 200 && progress.isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }

        assertFalse(progress.isShowing());
        assertEquals("Wallpaper is set", ShadowToast.getTextOfLatestToast());
        // The shadow keeps the bitmap that was set as the system wallpaper.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(app())).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertSameColour(colourOf(5), wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
    }

    @Test
    public void permissionAnswerResumesThePendingShareOrSaysDenied() {
        PagerImageActivity activity = pager(1);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // Request code 1 with a denial shows a toast and starts nothing.
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With permissionAction 1, a grant resumes the pending action, which here starts the share
        // chooser.
        activity.permissionAction = 1;
        activity.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }
}

/*
 * Caches a grid cell's ImageView in the row tag, so getView avoids repeated findViewById calls.
 */
package app.data;

import android.widget.ImageView;

public final class ImageHolder {
    public ImageView imageView;
}

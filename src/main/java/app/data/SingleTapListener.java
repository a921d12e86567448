/*
 * Makes its GestureDetector report true only on the up event that ends a single tap.
 */
package app.data;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}

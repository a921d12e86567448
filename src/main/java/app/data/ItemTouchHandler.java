/*
 * Detects single taps on RecyclerView rows and reports the row's adapter position to an
 * ItemSelectListener. onInterceptTouchEvent finds the child under the touch and feeds the event to
 * a GestureDetector whose SingleTapListener answers true only on a single tap-up. It calls the
 * listener when that happens. It never intercepts, so every event still goes on to the
 * RecyclerView and its children.
 */
package app.data;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class ItemTouchHandler implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    public final ItemSelectListener listener;


    public ItemTouchHandler(Context context, ItemSelectListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        // topmost child under the touch point
        View childView = null;
        // Walks the children from last to first so the one drawn on top wins. Bounds include the
        // current translation, so a moving row is hit where it appears.
        for (int i = recyclerView.getChildCount() - 1; i >= 0; --i) {
            View child = recyclerView.getChildAt(i);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            if (x >= child.getLeft() + translationX &&
                    x <= child.getRight() + translationX &&
                    y >= child.getTop() + translationY &&
                    y <= child.getBottom() + translationY) {
                childView = child;
                break;
            }
        }

        // The detector sees events only while a child lies under the touch and a listener exists.
        // Because of the short-circuit, a tap that starts on a gap between rows never reaches the
        // detector.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(childView);
            // -1 stays when there is no view holder. getAdapterPosition also returns -1 for a row
            // whose position is not known.
            int position = -1;
            if (viewHolder != null) {
                position = viewHolder.getAdapterPosition();
            }
            listener.onItemSelected(position);
        }
        // Returning false lets every event continue to normal RecyclerView handling.
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

    }
}

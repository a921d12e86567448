/*
 * Acts as a pre-draw hook in one of two modes set by the constructor. Mode 0 holds a
 * CoordinatorLayout and, before each draw, dispatches dependent-view changes for every child. Mode
 * 1 holds a SizeDeterminer weakly and, once its view has a usable width and height, passes that
 * size to each queued SizeReadyCallback. It then unregisters the determiner's layoutListener and
 * empties the queue. Both modes return true, so the draw goes ahead.
 */
package app.coordinator;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.request.target.SizeReadyCallback;

import glide.SizeDeterminer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int mode;

    public PreDrawListener(CoordinatorLayout target) {
        this.mode = 0;
        this.target = target;
    }

    public PreDrawListener(SizeDeterminer target) {
        this.mode = 1;
        // Held weakly, so this listener does not keep the determiner alive; once it is collected,
        // get() yields null and the pre-draw does nothing.
        this.target = new WeakReference<>(target);
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (mode){
            case 0:
                CoordinatorLayout coordinator = (CoordinatorLayout) target;
                for (int i = 0; i < coordinator.getChildCount(); i++) {
                    coordinator.dispatchDependentViewsChanged(coordinator.getChildAt(i));
                }
                return true;
            default:
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                SizeDeterminer viewTarget = (SizeDeterminer) ((WeakReference) target).get();
                if (viewTarget != null) {
                    ArrayList<SizeReadyCallback> cbs = viewTarget.cbs;
                    if (!cbs.isEmpty()) {
                        View view = viewTarget.view;
                        int paddingLeft = view.getPaddingLeft();
                        int paddingRight = view.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // A view without layout params counts as layout size 0, here and for the
                        // height below.
                        int layoutWidth = layoutParams != null ? layoutParams.width : 0;

                        int targetWidth = viewTarget.getTargetDimen(view.getWidth(), layoutWidth, paddingRight + paddingLeft);
                        int paddingTop = view.getPaddingTop();
                        int paddingBottom = view.getPaddingBottom();
                        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        int layoutHeight = heightParams != null ? heightParams.height : 0;
                        int targetHeight = viewTarget.getTargetDimen(view.getHeight(), layoutHeight, paddingTop + paddingBottom);

                        // Each direction is ready only when it is positive or Integer.MIN_VALUE;
                        // if either is 0 or another negative value, the callbacks stay queued and
                        // the check runs again on the next pre-draw.
                        if ((targetWidth > 0 || targetWidth == Integer.MIN_VALUE) && (targetHeight > 0 || targetHeight == Integer.MIN_VALUE)) {
                            // Loops over a copy, so a callback that changes cbs does not disturb
                            // the iteration.
                            Iterator<SizeReadyCallback> it = new ArrayList<>(cbs).iterator();
                            while (it.hasNext()) {
                                SizeReadyCallback request = it.next();
                                request.onSizeReady(targetWidth, targetHeight);
                            }
                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // Removing a listener from an observer that is no longer alive throws,
                            // hence the check.
                            if (viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(viewTarget.layoutListener);
                            }
                            viewTarget.layoutListener = null;
                            cbs.clear();
                        }
                    }
                }
                return true;

        }
    }
}

package glide;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

/**
 * Stand-in for Glide's view-target size finder, which Glide keeps package-private: view is the
 * view, cbs the callbacks waiting for its size, layoutListener the pre-draw listener that sizes
 * them. getTargetDimen gives one target dimension from the view's size, its layout size and its
 * padding.
 */
public final class SizeDeterminer {
    public final View view;
    public final ArrayList<SizeReadyCallback> cbs = new ArrayList<>();
    public ViewTreeObserver.OnPreDrawListener layoutListener;

    public SizeDeterminer(View view) {
        this.view = view;
    }

    public final int getTargetDimen(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        // Glide returns the pending size here while a layout is pending and waitForLayout is set;
        // this stub never checks.
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        // wrap_content with no size yet: load at the original size
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Integer.MIN_VALUE;
        }
        return 0;
    }
}

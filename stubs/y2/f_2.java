package y2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.request.target.SizeReadyCallback;

import java.util.ArrayList;

/**
 * Stand-in for Glide's view-target size finder, which Glide keeps package-private: a is the view,
 * b the callbacks waiting for its size, c the pre-draw listener that sizes them. a(...) gives one
 * target dimension from the view's size, its layout size and its padding.
 */
public final class f_2 {
    public final View a;
    public final ArrayList<SizeReadyCallback> b = new ArrayList<>();
    public ViewTreeObserver.OnPreDrawListener c;

    public f_2(View view) {
        this.a = view;
    }

    public final int a(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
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

package ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's ad size (the SDK is not served): an anchored adaptive
 * banner is as wide as asked and 50 dp high.
 */
public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The height is fixed at 50 here; the SDK works out an adaptive banner's height from the
        // screen.
        return new AdSize(widthDp, 50);
    }
}

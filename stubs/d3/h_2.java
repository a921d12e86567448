package d3;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's ad size (the SDK is not served): a banner as wide as
 * asked and 50 dp high.
 */
public final class h_2 {
    public final int width;
    public final int height;

    public h_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static h_2 a(Context context, int widthDp) {
        return new h_2(widthDp, 50);
    }
}

package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view (the SDK is not served): a plain empty view
 * that, when asked to load, tells its ad listener on the main thread that the ad loaded.
 */
public class AdViewBase extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdListener adListener;

    public AdViewBase(Context context) {
        super(context);
    }

    public AdViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public final void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Ignores the request and never fails: the listener always hears onAdLoaded. The SDK's banner
     * fetches an ad over the network and can report a failed load.
     */
    public final void load(LoadRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}

package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AppOpenAdLoader;

/**
 * Stand-in for the Google Mobile Ads SDK's background app-open load task (the SDK is not served):
 * it starts the same loader as the direct path.
 */
public final class AppOpenLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final LoadRequest request;
    public final AdLoadCallback callback;

    public AppOpenLoadTask(Context context, String adUnitId, LoadRequest request, AdLoadCallback callback, int kind, int extra) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new AppOpenAdLoader(context, adUnitId, request.builder, 3, callback).load();
    }
}

package i;

import android.content.Context;

import com.google.android.gms.internal.ads.ce;

import ads.LoadRequest;

/**
 * Stand-in for the Google Mobile Ads SDK's background app-open load task (the SDK is not served):
 * it starts the same loader as the direct path.
 */
public final class g_2 implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final LoadRequest request;
    public final f3.a_2 callback;

    public g_2(Context context, String adUnitId, LoadRequest request, f3.a_2 callback, int kind, int extra) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        new ce(context, adUnitId, request.a, 3, callback).a();
    }
}

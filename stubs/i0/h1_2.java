package i0;

import android.app.Activity;

import n4.OnConsentGatheringCompleteListener;

/**
 * Stand-in for the User Messaging Platform's consent update task (the SDK is not served). Run on
 * the executor the app hands it, it records that consent information is up to date, so ads may
 * be requested, then reports success to the listener.
 */
public final class h1_2 implements Runnable {
    public final v1.l_2 requestInfo;
    public final OnConsentGatheringCompleteListener listener;

    public h1_2(v1.l_2 requestInfo, Activity activity, s5.b_2 params,
                OnConsentGatheringCompleteListener listener, o5.w_2 failureListener, int kind) {
        this.requestInfo = requestInfo;
        this.listener = listener;
    }

    @Override
    public final void run() {
        requestInfo.updated = true;
        listener.onStartupResult(null);
    }
}

package consent;

import android.app.Activity;

/**
 * Stand-in for the User Messaging Platform's consent update task (the SDK is not served). Run on
 * the executor the app hands it, it records that consent information is up to date, so ads may
 * be requested, then reports success to the listener.
 */
public final class ConsentUpdateTask implements Runnable {
    public final ConsentRequestState requestState;
    public final OnConsentGatheringCompleteListener listener;

    public ConsentUpdateTask(ConsentRequestState requestState, Activity activity, ConsentRequestParameters params,
                             OnConsentGatheringCompleteListener listener, OnConsentInfoUpdateFailureListener failureListener, int kind) {
        this.requestState = requestState;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Always succeeds, ignoring activity, parameters and failure listener; the SDK's update
        // can fail.
        requestState.updated = true;
        listener.onStartupResult(null);
    }
}

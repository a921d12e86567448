package consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the User Messaging Platform's consent request state (the SDK is not served).
 * executor runs the update tasks (on the main thread here); updated is set once an update has
 * succeeded.
 */
public final class ConsentRequestState {
    public final Executor executor = new Handler(Looper.getMainLooper())::post;
    public volatile boolean updated;
}

package v1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the User Messaging Platform's consent request state (the SDK is not served). e is
 * the executor that update tasks run on (the main thread here); updated is set once an update has
 * succeeded.
 */
public final class l_2 {
    public final Object e = (Executor) new Handler(Looper.getMainLooper())::post;
    public volatile boolean updated;
}

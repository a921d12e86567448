package king.crab.goodmorning;

import androidx.lifecycle.k_2;
import androidx.lifecycle.x_2;

public class MyApplication_LifecycleAdapter {
    public final MyApplication application;
    public MyApplication_LifecycleAdapter(MyApplication application) {
        this.application = application;
    }
    /**
     * Routes lifecycle events to MyApplication. Only ON_START is handled, and it calls
     * onMoveToForeground.
     */
    public final void callMethods(k_2 event, boolean skipMapIndex, x_2 callLog) {
        boolean hasLog = callLog != null;
        // When skipMapIndex is true, nothing is dispatched.
        if (skipMapIndex) {
            return;
        }
        if (event == k_2.ON_START) {
            if (hasLog) {
                // Record the call and skip it if it was already made
                Integer previous = (Integer) callLog.a.get("onMoveToForeground");
                int mask;
                if (previous != null) {
                    mask = previous;
                } else {
                    mask = 0;
                }
                // Bit 1 marks onMoveToForeground as called in this callLog. A repeat dispatch with
                // the same log is skipped, while a null log always calls through.
                boolean alreadyCalled = (mask & 1) != 0;
                callLog.a.put("onMoveToForeground", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            application.onMoveToForeground();
        }
    }
}

/*
 * Routes process lifecycle events to MyApplication, calling onMoveToForeground for ON_START only.
 */
package king.crab.goodmorning;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication application;
    public MyApplication_LifecycleAdapter(MyApplication application) {
        this.application = application;
    }
    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger callLog) {
        boolean hasLog = callLog != null;
        // An ON_ANY dispatch calls nothing; onMoveToForeground hears ON_START only.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLog) {
                // With a logger, the method runs only if the logger approves this name with call
                // type 1; without a logger it always runs on ON_START.
                if (!callLog.approveCall("onMoveToForeground", 1)) {
                    return;
                }
            }
            application.onMoveToForeground();
        }
    }
}

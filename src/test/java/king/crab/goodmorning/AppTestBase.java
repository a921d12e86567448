package king.crab.goodmorning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts screens the way the app's host does: MyApplication comes from the manifest, the
 * lifecycle-process provider is set up on request, and every screen started here is closed after
 * the test, so the process lifecycle (one per test JVM) is back at rest for the next test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private final List<ActivityController<?>> started = new ArrayList<>();

    MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    static void startProcessLifecycle() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "king.crab.goodmorning.lifecycle-process");
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the activity that the last startActivity call asked for. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return launch(type, next);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = started.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app());
    }
}

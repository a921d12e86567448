/*
 * Shared starting point for the Robolectric tests: start and launch bring a screen fully up and
 * drain the main looper, follow turns a queued start request into a running screen, and category
 * and tap build the inputs the category screens expect. Every controller is tracked so
 * closeScreens can tear it down.
 */
package king.crab.goodmorning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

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
    /**
     * Every controller from start, in start order, so closeScreens can tear them down after the
     * test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    static void startProcessLifecycle() {
        // Sets up androidx's process lifecycle initializer as a content provider so
        // ProcessLifecycleOwner follows this app's activities; tests of foreground behaviour call
        // it before starting screens.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "king.crab.goodmorning.lifecycle-process");
    }

    <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller;
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    /** Starts the activity that the last startActivity call asked for. */
    <T extends Activity> T follow(Activity from, Class<T> type) {
        // Removes the oldest queued start request of from and launches it as the given class.
        Intent next = shadowOf(from).getNextStartedActivity();
        return launch(type, next);
    }

    static Intent category(int id, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EachCategoryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", id);
        bundle.putString("category_title", title);
        intent.putExtra("data_main", bundle);
        return intent;
    }

    /** A finger's tap on the list row at index, as RecyclerView's touch listeners see it. */
    static void tap(RecyclerView list, int index) {
        View row = list.getChildAt(index);
        // Row bounds are in the list's coordinates: x is one pixel inside the left edge and y the
        // vertical middle, so a row at top 240 and height 120 is hit at y 300.
        float x = row.getLeft() + 1;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Same down time and an up 50 ms later: a short tap, well inside the long-press timeout.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeScreens() {
        // Newest first, so a screen started from another closes before the one that started it.
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = started.get(i);
            // Screens that already finished during the test are left alone.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The application object is new for each test but the owner is not, so if left registered
        // this one would keep getting later tests' events.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app());
    }
}

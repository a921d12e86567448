/*
 * Exercises small library pieces directly, without a screen: coordinator LayoutParams reading
 * layout attributes and creating a behaviour, the SavedState parcel round trip, the pre-draw pass
 * that sizes waiting Glide requests, the orderings chosen by ViewComparator's int argument, and
 * the string and array helpers. Each test builds its inputs by hand, such as an attribute set, a
 * Parcel, or views with a set z, bounds and pager params, and then checks the resulting fields.
 */
package king.crab.goodmorning;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.SingleRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.coordinator.Behavior;
import app.coordinator.LayoutParams;
import app.coordinator.PreDrawListener;
import app.coordinator.SavedState;
import app.coordinator.ViewComparator;
import glide.SizeDeterminer;
import recyclerview.PrefetchTask;
import strings.ArraysKt;
import strings.StringsKt;
import viewpager.ItemInfo;
import viewpager.PagerLayoutParams;

public class LibraryPartsTest extends AppTestBase {

    /** A behaviour that a layout names by a name relative to the app package. */
    public static class Marker extends Behavior {
        /**
         * Set by the callback, so the test can check that LayoutParams attached the behaviour it
         * created.
         */
        LayoutParams attachedTo;

        /**
         * Public, static and with this constructor, because LayoutParams builds behaviours from
         * the class name through it.
         */
        public Marker(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onAttachedToLayoutParams(LayoutParams params) {
            attachedTo = params;
        }
    }

    private AttributeSet attributes(String behavior) {
        // Both cases share one set; only the behaviour name differs, so a failure can come only
        // from that name.
        return Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.layout_width, "10px")
                .addAttribute(android.R.attr.layout_height, "20px")
                .addAttribute(android.R.attr.layout_gravity, "bottom|end")
                .addAttribute(R.attr.layout_anchor, "@id/main_recycler")
                .addAttribute(R.attr.layout_anchorGravity, "top")
                .addAttribute(R.attr.layout_keyline, "2")
                .addAttribute(R.attr.layout_behavior, behavior)
                .build();
    }

    @Test
    public void layoutParamsReadGravityAnchorAndBehaviourFromTheLayout() {
        // The leading dot makes the name relative to the app package; the $ names the nested
        // class.
        LayoutParams params = new LayoutParams(app(), attributes(".LibraryPartsTest$Marker"));
        assertEquals(Gravity.BOTTOM | Gravity.END, params.gravity);
        assertEquals(R.id.main_recycler, params.anchorId);
        assertEquals(Gravity.TOP, params.anchorGravity);
        assertEquals(2, params.keyline);
        // hasBehavior and the back-reference together show the behaviour was both built and told
        // it is attached.
        assertTrue(params.hasBehavior);
        assertSame(params, ((Marker) params.behavior).attachedTo);

        try {
            new LayoutParams(app(), attributes(".NoSuchBehavior"));
            fail("an unknown behaviour must stop inflation");
        } catch (RuntimeException e) {
            // The message carries the fully resolved class name, which shows how the leading dot
            // was expanded.
            assertEquals("Could not inflate Behavior subclass king.crab.goodmorning.NoSuchBehavior", e.getMessage());
        }
    }

    @Test
    public void savedStateComesBackThroughItsCreator() {
        Bundle superState = new Bundle();
        superState.putString("scroll", "top");
        SavedState state = new SavedState(superState);
        state.childStates = new SparseArray();
        Bundle first = new Bundle();
        first.putInt("value", 3);
        Bundle second = new Bundle();
        second.putInt("value", 9);
        state.childStates.put(4, first);
        state.childStates.put(11, second);

        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding to the start is needed before reading; otherwise the creator would start
        // reading after the written data.
        parcel.setDataPosition(0);
        SavedState back = SavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        // Both the super state and each child bundle come back under the keys they were written
        // with.
        assertEquals("top", ((Bundle) back.getSuperState()).getString("scroll"));
        assertEquals(2, back.childStates.size());
        assertEquals(3, ((Bundle) back.childStates.get(4)).getInt("value"));
        assertEquals(9, ((Bundle) back.childStates.get(11)).getInt("value"));
    }

    @Test
    public void preDrawPassSizesWaitingRequestsOnceTheViewHasASize() {
        ImageView view = new ImageView(app());
        // Glide's own target waits for a size that an unattached view never gets
        SingleRequest request = (SingleRequest) Glide.with(app()).load(R.drawable.img_1).into(view).getRequest();
        // A separate SizeDeterminer on the same view is given the request by hand, so its callback
        // list is the one under test.
        SizeDeterminer target = new SizeDeterminer(view);
        target.cbs.add(request);
        PreDrawListener listener = new PreDrawListener(target);
        // The listener and the target point at each other; the target drops this link once sizing
        // is done.
        target.layoutListener = listener;

        view.setLayoutParams(new ViewGroup.LayoutParams(100, 0));
        // Height 0 is not a usable size, so the pass keeps the request waiting and still lets
        // drawing go on.
        assertTrue(listener.onPreDraw());
        assertEquals(1, target.cbs.size());

        view.setLayoutParams(new ViewGroup.LayoutParams(100, 80));
        // Once width 100 and height 80 are both valid, waiting requests get the size, the list
        // empties and the listener is cleared.
        assertTrue(listener.onPreDraw());
        assertTrue(target.cbs.isEmpty());
        assertNull(target.layoutListener);
        // Loading finishes off the main thread, so the test idles and sleeps up to 100 times for
        // 20 ms, about two seconds.
        for (int i = 0; i < 100 && !request.isComplete(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue(request.isComplete());
    }

    /**
     * A view with the given z, a 10 by 10 box at the given top, and ViewPager params marking decor
     * and page position.
     */
    private View view(float z, int top, boolean decor, int position) {
        View view = new View(app());
        view.setZ(z);
        view.layout(0, top, 10, top + 10);
        PagerLayoutParams params = new PagerLayoutParams();
        params.isDecor = decor;
        params.position = position;
        view.setLayoutParams(params);
        return view;
    }

    private static PrefetchTask task(boolean immediate, int velocity, int distance, RecyclerView view) {
        PrefetchTask task = new PrefetchTask();
        task.immediate = immediate;
        task.viewVelocity = velocity;
        task.distanceToItem = distance;
        task.view = view;
        return task;
    }

    @Test
    public void viewComparatorOrdersViewsByZDecorAndTop() {
        View low = view(1, 0, true, 0);
        View high = view(5, 20, false, 2);
        View middle = view(3, 10, false, 1);
        List<View> views = new ArrayList<>(Arrays.asList(low, high, middle));

        // The three views rise together in z, top and position, so modes 0 and 4 only fix a
        // direction: mode 0 puts the largest first, mode 4 the smallest.
        views.sort(new ViewComparator(0));
        assertEquals(Arrays.asList(high, middle, low), views);
        // Mode 3 is the one where decor counts: the decor view goes last although it is lowest in
        // every other key.
        views.sort(new ViewComparator(3));
        assertEquals(Arrays.asList(middle, high, low), views);
        views.sort(new ViewComparator(4));
        assertEquals(Arrays.asList(low, middle, high), views);
    }

    @Test
    public void viewComparatorOrdersPrefetchTasksAndPages() {
        RecyclerView list = new RecyclerView(app());
        PrefetchTask noView = task(true, 100, 0, null);
        PrefetchTask later = task(false, 100, 0, list);
        PrefetchTask fastNear = task(true, 50, 1, list);
        PrefetchTask fastFar = task(true, 50, 7, list);
        PrefetchTask fastest = task(true, 90, 9, list);
        List<PrefetchTask> tasks = new ArrayList<>(Arrays.asList(noView, later, fastFar, fastNear, fastest));
        // Mode 1: a task without a view goes last, immediate beats not immediate, then higher
        // velocity, then shorter distance; so fastest at 90 leads, near at 1 beats far at 7, and
        // later follows despite velocity 100.
        tasks.sort(new ViewComparator(1));
        assertEquals(Arrays.asList(fastest, fastNear, fastFar, later, noView), tasks);

        ItemInfo second = new ItemInfo();
        second.position = 2;
        ItemInfo first = new ItemInfo();
        first.position = 1;
        List<ItemInfo> pages = new ArrayList<>(Arrays.asList(second, first));
        // Mode 2 orders pages by position, lowest first.
        pages.sort(new ViewComparator(2));
        assertEquals(Arrays.asList(first, second), pages);
    }

    @Test
    public void indexOfStringFindsTextWithAndWithoutCase() {
        assertEquals(6, StringsKt.indexOfString("Hello World", "World", 0, false));
        // Without ignoreCase the lower-case word is not found, so the result is -1.
        assertEquals(-1, StringsKt.indexOfString("Hello World", "world", 0, false));
        assertEquals(6, StringsKt.indexOfString("Hello World", "wORLD", 0, true));
        // Start 7 is past the match at 6, so ignoring case does not help.
        assertEquals(-1, StringsKt.indexOfString("Hello World", "wORLD", 7, true));

        StringBuilder builder = new StringBuilder("Hello World");
        // A negative start is treated as 0 for a StringBuilder as well.
        assertEquals(6, StringsKt.indexOfString(builder, "World", -4, false));
        assertEquals(-1, StringsKt.indexOfString(builder, "world", 0, false));
        assertEquals(6, StringsKt.indexOfString(builder, "wORLD", 0, true));
        // A pattern longer than the text can never match.
        assertEquals(-1, StringsKt.indexOfString(builder, "Worlds", 0, true));

        assertEquals("c", StringsKt.substringAfterLastDot("a.b.c"));
        // A trailing dot gives the empty string, and no dot gives the whole string back.
        assertEquals("", StringsKt.substringAfterLastDot("abc."));
        assertEquals("abc", StringsKt.substringAfterLastDot("abc"));

        String[] destination = {"-", "-", "-", "-", "-"};
        // Copies source indices 2 to 4 (end 5 is exclusive) into the destination starting at index
        // 1, so both ends stay as dashes.
        ArraysKt.copyInto(1, 2, 5, new String[]{"a", "b", "c", "d", "e"}, destination);
        assertArrayEquals(new String[]{"-", "c", "d", "e", "-"}, destination);
        // b sits before the start index, so it must never be copied.
        assertFalse(Arrays.asList(destination).contains("b"));
    }
}

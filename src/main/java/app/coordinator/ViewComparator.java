package app.coordinator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

import recyclerview.PrefetchTask;
import viewpager.ItemInfo;
import viewpager.PagerLayoutParams;

/**
 * Mode 0 compares by descending z. Mode 1 compares prefetch tasks, mode 2 compares pages by
 * position, mode 3 compares layout params, and any other mode compares top edges.
 */
public final class ViewComparator implements Comparator {
    public final int mode;

    public ViewComparator(int mode) {
        this.mode = mode;
    }

    public final int compareViews(View view1, View view2) {
        switch (mode) {
            case 0:
                float z = ViewCompat.getZ(view1);
                float z2 = ViewCompat.getZ(view2);
                // The larger value sorts first, giving descending order.
                if (z > z2) {
                    return -1;
                }
                if (z < z2) {
                    return 1;
                }
                return 0;
            case 3:
                PagerLayoutParams lp1 = (PagerLayoutParams) view1.getLayoutParams();
                PagerLayoutParams lp2 = (PagerLayoutParams) view2.getLayoutParams();
                // Views that are not decor come before decor views. Ties are ordered by
                // ascending position.
                if (lp1.isDecor != lp2.isDecor) {
                    return lp1.isDecor ? 1 : -1;
                }
                return lp1.position - lp2.position;
            default:
                return view1.getTop() - view2.getTop();
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (mode){
            case 0:
                return compareViews((View) obj, (View) obj2);
            case 1:
                PrefetchTask task = (PrefetchTask) obj;
                PrefetchTask otherTask = (PrefetchTask) obj2;
                RecyclerView recyclerView = task.view;
                // A task without a RecyclerView sorts after one that has a RecyclerView.
                boolean missingView = recyclerView == null;
                RecyclerView otherRecyclerView = otherTask.view;
                boolean otherMissingView = otherRecyclerView == null;
                if (missingView != otherMissingView) {
                    if (recyclerView == null) {
                        return 1;
                    }
                } else {
                    boolean immediate = task.immediate;
                    if (immediate == otherTask.immediate) {
                        // When immediate is the same, the larger velocity comes first, then the
                        // smaller distance.
                        int primaryOrder = otherTask.viewVelocity - task.viewVelocity;
                        if (primaryOrder != 0) {
                            return primaryOrder;
                        }
                        int secondaryOrder = task.distanceToItem - otherTask.distanceToItem;
                        if (secondaryOrder != 0) {
                            return secondaryOrder;
                        }
                        return 0;
                    } else if (!immediate) {
                        return 1;
                    }
                }
                // This is reached when only otherTask lacks a RecyclerView, or when only task is
                // immediate.
                return -1;
            case 2:
                ItemInfo first = (ItemInfo) obj;
                ItemInfo second = (ItemInfo) obj2;
                // Orders ascending by position.
                return first.position - second.position;
            case 3:
                // Here, mode 3 uses the layout-param ordering in compareViews. Any unlisted mode
                // falls through to top-edge order.
                return compareViews((View) obj, (View) obj2);
            default:
                return compareViews((View) obj, (View) obj2);
        }
    }
}

package app.coordinator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import h1.r_2;

import java.util.Comparator;

/**
 * Mode 0 compares by descending z. Mode 1 compares r_2 tasks, mode 2 compares t1.c_2 by b,
 * mode 3 compares layout params, and any other mode compares top edges.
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
                t1.d_2 lp1 = (t1.d_2) view1.getLayoutParams();
                t1.d_2 lp2 = (t1.d_2) view2.getLayoutParams();
                // Views whose a is false come before those whose a is true. Ties are ordered by
                // ascending e.
                if (lp1.a != lp2.a) {
                    return lp1.a ? 1 : -1;
                }
                return lp1.e - lp2.e;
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
                r_2 task = (r_2) obj;
                r_2 otherTask = (r_2) obj2;
                RecyclerView recyclerView = task.d;
                // A task without a RecyclerView sorts after one that has a RecyclerView.
                boolean missingView = recyclerView == null;
                RecyclerView recyclerView2 = otherTask.d;
                boolean otherMissingView = recyclerView2 == null;
                if (missingView != otherMissingView) {
                    if (recyclerView == null) {
                        return 1;
                    }
                } else {
                    boolean flag = task.a;
                    if (flag == otherTask.a) {
                        // When a is the same, the larger b comes first, then the smaller c.
                        int primaryOrder = otherTask.b - task.b;
                        if (primaryOrder != 0) {
                            return primaryOrder;
                        }
                        int secondaryOrder = task.c - otherTask.c;
                        if (secondaryOrder != 0) {
                            return secondaryOrder;
                        }
                        return 0;
                    } else if (!flag) {
                        return 1;
                    }
                }
                // This is reached when only otherTask lacks a RecyclerView, or when only task has
                // a set.
                return -1;
            case 2:
                t1.c_2 first = (t1.c_2) obj;
                t1.c_2 second = (t1.c_2) obj2;
                // Orders ascending by b.
                return first.b - second.b;
            case 3:
                // Here, mode 3 uses the layout-param ordering in compareViews. Any unlisted mode
                // falls through to top-edge order.
                return compareViews((View) obj, (View) obj2);
            default:
                return compareViews((View) obj, (View) obj2);
        }
    }
}

package recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's prefetch task, which the library keeps package-private: whether it
 * is immediate, the view's velocity, the distance to the item and the RecyclerView.
 */
public final class PrefetchTask {
    public boolean immediate;
    public int viewVelocity;
    public int distanceToItem;
    /**
     * Lacks the library's position field and clear().
     */
    public RecyclerView view;
}

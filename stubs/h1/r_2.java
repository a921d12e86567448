package h1;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's prefetch task, which the library keeps package-private: a, whether
 * it is immediate; b, the view's velocity; c, the distance to the item; d, the RecyclerView.
 */
public final class r_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}

package t1;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for ViewPager's layout params with the position that the library keeps package-private:
 * a, whether the view is a decor view; e, its page position.
 */
public final class d_2 extends ViewPager.LayoutParams {
    public boolean a;
    public int e;
}

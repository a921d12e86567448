package viewpager;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for ViewPager's layout params with the page position that the library keeps
 * package-private.
 */
public final class PagerLayoutParams extends ViewPager.LayoutParams {
    public int position;
}

package t1;

/**
 * Stand-in for ViewPager's page record, which the library keeps package-private: b is the page
 * position.
 */
public final class c_2 {
    public int b;
}

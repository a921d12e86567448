package viewpager;

/**
 * Stand-in for ViewPager's page record, which the library keeps package-private.
 */
public final class ItemInfo {
    /**
     * Holds only position.
     */
    public int position;
}

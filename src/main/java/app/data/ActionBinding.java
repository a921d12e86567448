/*
 * Holds a host activity and an integer kind as a ViewPager page-change listener. It overrides no
 * callback, so page changes do nothing.
 */
package app.data;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

public final class ActionBinding extends ViewPager.SimpleOnPageChangeListener {
    public final AppCompatActivity host;
    public final int kind;

    public ActionBinding(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

}

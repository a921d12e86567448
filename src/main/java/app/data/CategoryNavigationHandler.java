/*
 * Turns two kinds of user choice into activity launches. onItemSelected opens the page content
 * screen for a tapped entry in a category list, passing the category and the tapped position.
 * onMenuItemSelected handles drawer menu items: three of them open store pages, one opens a share
 * chooser with the app's own store link, and then the drawer closes. onMenuModeChange is required
 * by the menu callback interface and does nothing.
 */
package app.data;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import king.crab.goodmorning.EachCategoryActivity;
import king.crab.goodmorning.MainActivity;
import king.crab.goodmorning.PageContentActivity;
import king.crab.goodmorning.R;

/**
 * host is an EachCategoryActivity for item taps and the MainActivity, the drawer's item listener,
 * for menu items; each method casts it to its own type.
 */
public final class CategoryNavigationHandler implements ItemSelectListener, MenuBuilder.Callback {
    public final KeyEvent.Callback host;

    public CategoryNavigationHandler(KeyEvent.Callback callback) {
        this.host = callback;
    }

    @Override
    public final void onItemSelected(int position) {
        EachCategoryActivity activity = (EachCategoryActivity) host;
        Intent intent = new Intent(activity, PageContentActivity.class);
        Bundle bundle = new Bundle();
        // All extras travel in one bundle under "data_second"; content_count is the size of the
        // activity's contents list.
        bundle.putInt("category_id", activity.categoryId);
        bundle.putString("category_title", activity.categoryTitle);
        // When called from ItemTouchHandler, position can be -1 if no view holder was found; it is
        // passed on without a check.
        bundle.putInt("content_position", position);
        bundle.putInt("content_count", activity.contents.size());
        intent.putExtra("data_second", bundle);
        activity.startActivity(intent);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {

    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // The cast runs before the null check, so a host of another type throws
        // ClassCastException; the check only catches a null host.
        NavigationView.OnNavigationItemSelectedListener listener = (MainActivity) host;
        if (listener != null) {
            MainActivity activity = (MainActivity) listener;
            Intent intent;
            // An id matching none of the four branches launches nothing, but still closes the
            // drawer and returns true, marking the selection as handled.
            int id = item.getItemId();
            if (id == R.id.nav_life_hacks) {
                // Opens a store page for a fixed package name with ACTION_VIEW. startActivity
                // throws ActivityNotFoundException if no app can handle the link.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "example.apps.wishes.and.blessings"));
                activity.startActivity(intent);
            } else if (id == R.id.nav_psychology) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "example.apps.psychologyfacts"));
                activity.startActivity(intent);
            } else  if (id == R.id.nav_caption) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "example.apps.girlquotes"));
                activity.startActivity(intent);
            } else if (id == R.id.nav_share) {
                // Shares the app's own store link as plain text, built from the running package
                // name, through a chooser titled "Share app via".
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
                intent = Intent.createChooser(intent, "Share app via");
                activity.startActivity(intent);
            }
            ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).closeDrawers();
            return true;
        }
        return false;
    }
}

/*
 * Drives MainActivity under Robolectric and checks what each user action starts or shows: a tap on
 * the first list row, the drawer's menu items, the back button with the rate dialog, and the
 * options menu with its info dialog. Most checks read the activity shadow's
 * getNextStartedActivity, which removes and returns the oldest intent not yet read. Each intent
 * must therefore be read in the order the app started them, and before the next action that starts
 * one. The assertStore and assertShare helpers hold the expected store link and share chooser, so
 * several tests can check them the same way.
 */
package king.crab.goodmorning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class MainScreenTest extends AppTestBase {

    /**
     * Each call launches a fresh MainActivity from an explicit intent, through the launch helper
     * of AppTestBase.
     */
    private MainActivity main() {
        return launch(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    private static void assertStore(Intent intent, String id) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=" + id, intent.getDataString());
    }

    /**
     * The share is wrapped in a chooser, so the ACTION_SEND intent is taken from the chooser's
     * EXTRA_INTENT, and it must carry the app's own store link as its text.
     */
    private static void assertShare(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=king.crab.goodmorning", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Lets the drawer's slide run to its end: it moves as its parent draws it. */
    private static void settle(DrawerLayout drawer) {
        // The bitmap matches the drawer's size so that drawing the root view reaches the drawer
        // and its children.
        Canvas canvas = new Canvas(Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 steps of 50 ms move the main looper two seconds in all, with a draw after each step
        // so the slide can take its next step.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.getRootView().draw(canvas);
        }
    }

    @Test
    public void tapOnTheFirstRowWithNoInterstitialOpensTheImageGrid() {
        MainActivity activity = main();
        // With no interstitial held, the tap must start the grid screen at once rather than after
        // an ad.
        activity.interstitialAd = null;

        tap(activity.findViewById(R.id.main_recycler), 0);

        // clickedPosition records the tapped row, 0 here.
        assertEquals(0, activity.clickedPosition);
        assertEquals(GridViewImageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void drawerItemsOpenTheirPageAndCloseTheDrawer() {
        MainActivity activity = main();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);

        // Opened without animation (false), so the drawer is fully open at once; only the close
        // that follows needs settle.
        drawer.openDrawer(GravityCompat.START, false);
        // The result is true only when the menu item's action reports it handled. The store intent
        // is read before settle, since it is started by the item itself and not by the close.
        assertTrue(navigation.getMenu().performIdentifierAction(R.id.nav_psychology, 0));
        assertStore(shadowOf(activity).getNextStartedActivity(), "example.apps.psychologyfacts");
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The drawer is already shut here, so only the chooser this item starts is checked.
        navigation.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertShare(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesTheDrawerThenAsksForARatingAndLaterLeaves() {
        MainActivity activity = main();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);

        // With the drawer open, back only closes it: rateDialog stays null, so no rate dialog was
        // made.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(activity.rateDialog);

        // With the drawer shut, back shows the rate dialog instead of finishing the activity.
        activity.onBackPressed();
        assertTrue(activity.rateDialog.isShowing());
        assertFalse(activity.isFinishing());
        // "Later" both dismisses the dialog and finishes the activity.
        activity.rateDialog.findViewById(R.id.tv_later).performClick();
        assertFalse(activity.rateDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ratingIsRecordedOpensTheStoreAndBackThenLeaves() {
        MainActivity activity = main();
        // The drawer starts shut, so one back press is enough to show the rate dialog.
        activity.onBackPressed();
        RatingBar ratingBar = activity.rateDialog.findViewById(R.id.rating_bar);

        // setRating notifies the bar's change listener, so this stands in for a user's rating. The
        // listener must store is_rate as true in "my_data", dismiss the dialog and open the app's
        // own store page.
        ratingBar.setRating(5);

        assertTrue(app().getSharedPreferences("my_data", Context.MODE_PRIVATE).getBoolean("is_rate", false));
        assertFalse(activity.rateDialog.isShowing());
        assertStore(shadowOf(activity).getNextStartedActivity(), "king.crab.goodmorning");

        // Once rated, back finishes at once, and no rate dialog is showing.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(activity.rateDialog.isShowing());
    }

    @Test
    public void menuOpensFavouritesAndTheInfoDialogButtons() {
        MainActivity activity = main();
        // A RoboMenuItem carrying only an id is enough for the activity to choose the action.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_favorite)));
        assertEquals(FavoritesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_info));
        // getLatestDialog returns the dialog shown most recently, the info dialog just opened.
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog button clicks reach their listener through a message posted to the main
        // looper, so that looper must run before the intent can be read.
        idle();
        Intent moreApps = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // The developer name is written with '+' for its spaces.
        assertEquals("http://play.google.com/store/apps/developer?id=Demo+Apps+Co", moreApps.getDataString());

        // A button click dismisses the info dialog, so it is opened again for the negative button.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_info));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertShare(shadowOf(activity).getNextStartedActivity());
    }
}

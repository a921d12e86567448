/*
 * Checks one category's wish list, the pager that shows wishes one page at a time, the favourites
 * list, and back with a held interstitial. The tests rest on fixed content: category 3, "Morning
 * Friends", holds the three FRIENDS wishes in that order, and the second of them has content id 5.
 * The pager's viewPager and favorites are static fields of PageContentActivity, read straight from
 * the class, so they reflect the pager launched most recently. The category and pager screens pass
 * a "data_second" bundle giving the category id and title, the tapped position and the count.
 */
package king.crab.goodmorning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.data.Content;
import app.data.ContentDatabase;

public class WishesTest extends AppTestBase {
    /**
     * The wishes of category 3 in list order; an index here is also the pager item that shows that
     * wish.
     */
    private static final String[] FRIENDS = {
            "Good morning, friend. May today bring you one good laugh.",
            "Rise and shine! The day is waiting for your smile.",
            "A new day, a fresh start. Make it count, buddy."};

    /**
     * Reads only the rows now laid out, and assumes each row is a TextView, so the result is the
     * whole list only while every row fits on screen.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The pager at the second wish of "Morning Friends", opened from the category screen. */
    private PageContentActivity pager() {
        // Tapping row 1 and following the started intent yields a pager that opens on item 1, the
        // second wish.
        EachCategoryActivity category = launch(EachCategoryActivity.class, category(3, "Morning Friends"));
        tap(category.findViewById(R.id.second_recycler), 1);
        return follow(category, PageContentActivity.class);
    }

    private static View page(PageContentActivity activity) {
        // The pager keeps neighbouring pages alive, so several fragment views exist at once. The
        // page on screen is the one whose "#n" label equals the current item + 1, so item 2 gives
        // "#3". get() throws when no page matches.
        return activity.getSupportFragmentManager().getFragments().stream()
                .map(fragment -> fragment.getView())
                .filter(view -> view != null && ((TextView) view.findViewById(R.id.page_number)).getText()
                        .equals("#" + (PageContentActivity.viewPager.getCurrentItem() + 1)))
                .findFirst().get();
    }

    /** The toolbar's navigation button, the child after the title. */
    private static View backArrow(Activity activity) {
        // Depends on the toolbar's child order; if the title is not shown first, index 1 is
        // another child.
        return ((Toolbar) activity.findViewById(R.id.toolbar_second)).getChildAt(1);
    }

    private List<Integer> favouriteIds() {
        // Opens a fresh database each call and closes it, so each read sees the favourites as they
        // are now.
        ContentDatabase database = new ContentDatabase(app());
        List<Integer> ids = new ArrayList<>();
        for (Object content : database.getFavorites()) {
            ids.add(((Content) content).id);
        }
        database.close();
        return ids;
    }

    @Test
    public void categoryListsItsWishesInOrderAndATapOpensThePagerThere() {
        EachCategoryActivity activity = launch(EachCategoryActivity.class, category(3, "Morning Friends"));
        assertEquals(List.of(FRIENDS), rows(activity.findViewById(R.id.second_recycler)));
        assertEquals("Morning Friends", ((TextView) activity.findViewById(R.id.title_second)).getText());

        // Row 2 must give content_position 2 and a content_count of 3, the number of wishes in the
        // category.
        tap(activity.findViewById(R.id.second_recycler), 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PageContentActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("data_second");
        assertEquals(3, bundle.getInt("category_id"));
        assertEquals("Morning Friends", bundle.getString("category_title"));
        assertEquals(2, bundle.getInt("content_position"));
        assertEquals(3, bundle.getInt("content_count"));

        // The back arrow must finish the category screen.
        backArrow(activity).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagerShowsTheWishAndItsButtonsWorkOnThePageOnScreen() {
        PageContentActivity activity = pager();
        assertEquals(1, PageContentActivity.viewPager.getCurrentItem());
        View page = page(activity);
        assertEquals("#2", ((TextView) page.findViewById(R.id.page_number)).getText());
        assertEquals(FRIENDS[1], ((TextView) page.findViewById(R.id.page_content)).getText());

        // With smoothScroll false the item changes at once, so the share button below acts on wish
        // 3.
        PageContentActivity.viewPager.setCurrentItem(2, false);
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(FRIENDS[2], ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        PageContentActivity.viewPager.setCurrentItem(0, false);
        // R.id.drawer copies the wish on screen to the clipboard, here FRIENDS[0].
        activity.findViewById(R.id.drawer).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(FRIENDS[0], clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Across 40 presses, random must always land on 0, 1 or 2, and never on the item already
        // showing.
        for (int i = 0; i < 40; i++) {
            int before = PageContentActivity.viewPager.getCurrentItem();
            activity.findViewById(R.id.random).performClick();
            int current = PageContentActivity.viewPager.getCurrentItem();
            assertTrue(current >= 0 && current < 3 && current != before);
        }
    }

    @Test
    public void heartMarksTheWishAsFavouriteAndClearsItAgain() {
        PageContentActivity activity = pager();
        ImageView heart = page(activity).findViewById(R.id.page_favorite);
        assertEquals(R.drawable.ic_baseline_favorite_border_24, shadowOf(heart.getDrawable()).getCreatedFromResId());

        heart.performClick();
        // Id 5 is the second "Morning Friends" wish, and favorites holds one flag per pager item:
        // 1 when marked, 0 when not.
        assertEquals(List.of(5), favouriteIds());
        assertEquals(1, PageContentActivity.favorites[1]);
        assertEquals(R.drawable.ic_favorite_red_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // A second click on the heart undoes the first: the row leaves the database, the flag goes
        // back to 0 and the empty heart returns.
        heart.performClick();
        assertTrue(favouriteIds().isEmpty());
        assertEquals(0, PageContentActivity.favorites[1]);
        assertEquals(R.drawable.ic_baseline_favorite_border_24, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void favouritesListAWishMarkedOnThePagerAndATapPagesOverThem() {
        // Kept as a controller so the favourites screen can be paused and resumed later.
        ActivityController<FavoritesActivity> favourites = start(FavoritesActivity.class, new Intent(app(), FavoritesActivity.class));
        RecyclerView list = favourites.get().findViewById(R.id.second_recycler);
        // No favourites yet, so the list shows no rows.
        assertEquals(0, list.getChildCount());

        page(pager()).findViewById(R.id.page_favorite).performClick();
        // The new favourite appears only after a pause and resume, so the list is read again when
        // the screen comes back.
        favourites.pause().resume();
        idle();
        assertEquals(List.of(FRIENDS[1]), rows(list));

        tap(list, 0);
        Intent next = shadowOf(favourites.get()).getNextStartedActivity();
        Bundle bundle = next.getBundleExtra("data_second");
        // Opened from favourites, the pager gets category id -1 and the title "Favorites" in place
        // of a real category.
        assertEquals(-1, bundle.getInt("category_id"));
        assertEquals("Favorites", bundle.getString("category_title"));
        assertEquals(0, bundle.getInt("content_position"));
        assertEquals(1, bundle.getInt("content_count"));
        PageContentActivity pager = launch(PageContentActivity.class, next);
        assertEquals(FRIENDS[1], ((TextView) page(pager).findViewById(R.id.page_content)).getText());
        // With a single wish there is nowhere else to go, so random must stay on item 0.
        pager.findViewById(R.id.random).performClick();
        assertEquals(0, PageContentActivity.viewPager.getCurrentItem());
        // A wish opened from favourites is already marked, so its heart shows filled.
        assertEquals(R.drawable.ic_favorite_red_24dp,
                shadowOf(((ImageView) page(pager).findViewById(R.id.page_favorite)).getDrawable()).getCreatedFromResId());

        backArrow(favourites.get()).performClick();
        assertTrue(favourites.get().isFinishing());
    }

    @Test
    public void backShowsTheStoredInterstitialAndClosesThePagerOnDismissal() {
        PageContentActivity activity = pager();
        // The pager holds an interstitial as soon as it has opened.
        assertNotNull(activity.interstitialAd);

        // Back must show the held ad and clear the field, and the activity must be finishing once
        // the ad closes.
        activity.onBackPressed();

        assertNull(activity.interstitialAd);
        assertTrue(activity.isFinishing());
    }
}

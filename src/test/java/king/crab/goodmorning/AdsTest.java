/*
 * Checks the app's ad flows under Robolectric: SDK start-up logging, consent followed by a stored
 * interstitial, the banner container appearing, an interstitial shown between a category tap and
 * the category screen, and the app-open ad that loads on first start and shows when the app
 * returns to the foreground. State is read from public fields of the activities and the
 * application, and from ShadowLog.
 */
package king.crab.goodmorning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import com.google.android.gms.internal.ads.AppOpenAd;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import interstitial.FullScreenAd;

public class AdsTest extends AppTestBase {

    /**
     * True if any line under tag has exactly this text; ShadowLog holds everything logged in the
     * test, including application start-up.
     */
    private boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }

    @Test
    public void appStartInitialisesAdsAndStoresAnInterstitialAfterConsent() {
        // These lines come from application start-up, which runs before the test body, so no
        // activity is needed yet.
        assertTrue(logged("MyApplication", "Mobile Ads initialization complete."));
        assertTrue(logged("MyApplication", "Google Mobile Ads SDK Version: 23.0.0"));

        MainActivity activity = launch(MainActivity.class, new Intent(app(), MainActivity.class));

        assertTrue(activity.consentInformation.canRequestAds());
        assertTrue(activity.adShown.get());
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void bannerShowsItsContainerOnceLoaded() {
        // onCreate hides the container; only the banner's loaded call shows it
        EachCategoryActivity activity = launch(EachCategoryActivity.class, category(2, "Morning Love"));
        // launch drains the main looper, so by now the banner's load callback has already run.
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertEquals(activity.adView, activity.adContainer.getChildAt(0));
    }

    @Test
    public void storedInterstitialIsShownBeforeTheTappedCategoryOpens() {
        MainActivity activity = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        FullScreenAd stored = activity.interstitialAd;
        assertNotNull(stored);

        // Row index 2 is the third category, id 3, which the bundle checks below confirm.
        tap(activity.findViewById(R.id.main_recycler), 2);

        assertNull(activity.interstitialAd);
        // The category start is already queued when tap returns, so the ad was shown and dismissed
        // during the tap.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EachCategoryActivity.class.getName(), next.getComponent().getClassName());
        Bundle bundle = next.getBundleExtra("data_main");
        assertEquals(3, bundle.getInt("category_id"));
        assertEquals("Morning Friends", bundle.getString("category_title"));
        assertEquals(2, activity.clickedPosition);
        // the dismissal asks for the next interstitial
        idle();
        assertNotSame(stored, activity.interstitialAd);
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void appOpenAdLoadsOnFirstStartAndShowsOnTheNextOne() {
        // Set up before the first start so the process lifecycle sees this activity bring the app
        // to the foreground.
        startProcessLifecycle();
        ActivityController<MainActivity> controller = start(MainActivity.class, new Intent(app(), MainActivity.class));
        AppOpenAd first = app().appOpenAdManager.appOpenAd;
        assertNotNull(first);
        assertFalse(logged("AppOpenAdManager", "onAdShowedFullScreenContent."));

        controller.pause().stop();
        // Idling past ProcessLifecycleOwner's delayed stop dispatch puts the app in the
        // background, so the restart counts as a return to the foreground.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.restart().resume();
        idle();

        assertTrue(logged("AppOpenAdManager", "onAdShowedFullScreenContent."));
        assertTrue(logged("AppOpenAdManager", "onAdDismissedFullScreenContent."));
        assertFalse(app().appOpenAdManager.isShowing);
        assertNotNull(app().appOpenAdManager.appOpenAd);
        // A different object shows that a replacement ad was loaded after the dismissal.
        assertNotSame(first, app().appOpenAdManager.appOpenAd);
        assertEquals(controller.get(), app().currentActivity);
    }
}

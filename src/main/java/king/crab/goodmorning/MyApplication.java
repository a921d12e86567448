/*
 * Starts the mobile ads SDK at process start and shows an app-open ad whenever the app comes to
 * the foreground. Activity lifecycle callbacks keep currentActivity pointing at the latest started
 * activity. A process lifecycle observer calls onMoveToForeground on ON_START, which either shows
 * the ad held by AppOpenAdManager on that activity or asks the manager to load one. Both paths
 * share the manager's isShowing flag.
 */
package king.crab.goodmorning;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.AppOpenAd;

import ads.MobileAds;
import ads.VersionInfo;

import java.util.Date;

import data.AdsInitializationListener;
import app.data.AppOpenAdManager;
import app.data.AppOpenShowCallback;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);

        StringBuilder versionMessage = new StringBuilder("Google Mobile Ads SDK Version: ");
        // Splits on a regex, so the dot is escaped; "23.0.0" yields three parts and
        // VersionInfo(23, 0, 0).
        String[] array = TextUtils.split("23.0.0", "\\.");
        VersionInfo versionNumber;
        // Any other number of parts, or a part that is not an integer, falls back to 0.0.0.
        if (array.length != 3) {
            versionNumber = new VersionInfo(0, 0, 0);
        } else {
            try {
                versionNumber = new VersionInfo(Integer.parseInt(array[0]), Integer.parseInt(array[1]), Integer.parseInt(array[2]));
            } catch (NumberFormatException e) {
                versionNumber = new VersionInfo(0, 0, 0);
            }
        }

        Log.d("MyApplication", versionMessage.append(versionNumber).toString());
        AdsInitializationListener initializationListener = new AdsInitializationListener();
        MobileAds mobileAds = MobileAds.getInstance();


        mobileAds.initialize(this, initializationListener);
        // From here on, ON_START of the whole process, not of each activity, triggers
        // onMoveToForeground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager(this);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an app-open ad is showing, newly started activities are not recorded, so
        // currentActivity stays the one the ad was shown on.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Runnable onShowAdCompleteListener = () -> { };

        if (appOpenAdManager.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (appOpenAdManager.appOpenAd != null && (new Date()).getTime() - appOpenAdManager.loadTime < 14400000L) {
            Log.d("AppOpenAdManager", "Will show ad.");
            AppOpenAd appOpenAd = appOpenAdManager.appOpenAd;
            AppOpenShowCallback fullScreenContentCallback = new AppOpenShowCallback(appOpenAdManager, onShowAdCompleteListener, currentActivity);
            // The callback is attached before show so it receives the ad's full-screen events; it
            // gets the manager, the empty completion runnable and the activity.
            appOpenAd.callbacks.fullScreenContentCallback = fullScreenContentCallback;
            // isShowing is set before show, so another ON_START in the meantime only logs.
            appOpenAdManager.isShowing = true;
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // This branch is also taken when no ad has been loaded yet.
            appOpenAdManager.loadAd(currentActivity);
        }

    }

}

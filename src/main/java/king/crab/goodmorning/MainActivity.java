/*
 * Runs the launcher screen: a drawer, a toolbar menu and a list of categories read from
 * ContentDatabase, plus consent, ad and first-run notification set-up. A tap on a category records
 * its position, then shows a loaded interstitial, opens the image grid for position 0, or opens
 * EachCategoryActivity for any other position with id and title in the "data_main" bundle.
 * onCreate starts a consent update on the consent state's executor. If ads may already be
 * requested, it loads an interstitial at most once per activity instance. Back closes an open
 * drawer first, then offers a rating dialog while the "is_rate" preference is not true.
 */
package king.crab.goodmorning;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import ads.LoadRequest;
import ads.MobileAds;
import ads.RequestBuilder;

import consent.ConsentInformation;
import consent.ConsentRequestParameters;
import consent.ConsentRequestState;
import consent.ConsentSdk;
import consent.ConsentUpdateTask;
import consent.OnConsentInfoUpdateFailureListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import king.crab.goodmorning.Notify.NotifyReciver;

import interstitial.FullScreenAd;

import app.data.ActivityBinder;
import app.data.Category;
import app.data.CategoryNavigationHandler;
import app.data.ContentDatabase;
import app.data.StartupResultHandler;
import data.InfoDialogClickListener;
import app.data.ItemTouchHandler;
import app.data.MainListAdapter;
import data.RatingChangeListener;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Held in a field so the "later" click listener, created before the dialog exists, can dismiss
     * it.
     */
    public AlertDialog rateDialog = null;
    public static final int INITIAL = 0;
    public RecyclerView recyclerView;
    public ArrayList items;
    public ContentDatabase database;
    public ConsentInformation consentInformation;
    /**
     * Guards the MobileAds start and interstitial load so they run at most once for this activity
     * instance.
     */
    public final AtomicBoolean adShown = new AtomicBoolean(false);
    public FullScreenAd interstitialAd;
    /**
     * Set first on every category tap, so it holds the position even when an interstitial is shown
     * instead of navigating.
     */
    public int clickedPosition;
    public int loadCount;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Refers to this activity and serves as the info dialog's context.
     */
    public MainActivity mainActivity;

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            // Returns right after closing, so a back press with the drawer open never exits or
            // shows the rating dialog.
            drawer.closeDrawers();
            return;
        } else {
            // "is_rate" comes from the "my_data" preferences; while it is false or missing, every
            // back press builds and shows a new rating dialog instead of leaving.
            if (!preferences.getBoolean("is_rate", false)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.rate_app_dailog, null);
                builder.setView(dialogView);
                TextView tvLater = dialogView.findViewById(R.id.tv_later);
                RatingBar ratingBar = dialogView.findViewById(R.id.rating_bar);

                tvLater.setOnClickListener(v -> {
                    // rateDialog is already assigned when this runs, since the dialog must be
                    // showing for its text to be tapped.
                    rateDialog.dismiss();
                    finish();
                });

                // Rating changes are handled by RatingChangeListener, which receives this
                // activity.
                ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

                rateDialog = builder.create();
                rateDialog.show();
            } else super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = this;
        Window w = getWindow();
        // Bar colours need this flag, which the other screens add too.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        // Unlike the other screens, this one uses a black navigation bar.
        w.setNavigationBarColor(getResources().getColor(android.R.color.black));
        // Kept for the notification-channel check further down.
        int currentApiVersion = Build.VERSION.SDK_INT;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        preferences = getSharedPreferences("my_data", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        setContentView(R.layout.activity_main);


        Toolbar t = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(t);

        TextView myTv = t.findViewById(R.id.title_main);
        myTv.setText(getResources().getString(R.string.app_name));

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, t,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);

        // Sync the toggle indicator with the current drawer state
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer menu clicks come back to onNavigationItemSelected on this activity.
        navigationView.setNavigationItemSelectedListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.main_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration simpleDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider_heigh);
        if (dividerDrawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        simpleDivider.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(simpleDivider);

        database = new ContentDatabase(this);
        items = database.getCategories();
        database.close();
        // The second argument is 0 here, where the list screens pass 1.
        MainListAdapter adapter = new MainListAdapter(items, 0);
        recyclerView.setAdapter(adapter);
        ItemTouchHandler itemTouchHandler = new ItemTouchHandler(this, position -> {
            clickedPosition = position;
            if (interstitialAd != null) {
                // When an interstitial is loaded, the tap shows it and does not navigate in this
                // handler.
                interstitialAd.show(this);
            } else if (position == 0) {
                // Position 0 always opens the image grid without reading items.
                startActivity(new Intent(this, GridViewImageActivity.class));
            } else {
                // Other positions are expected to hold Category objects; any other element type
                // would fail this cast.
                Category category = (Category) items.get(position);
                Intent intent = new Intent(this, EachCategoryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("category_id", category.id);
                bundle.putString("category_title", category.title);
                intent.putExtra("data_main", bundle);
                startActivity(intent);
            }
        });
        recyclerView.addOnItemTouchListener(itemTouchHandler);

        ConsentRequestParameters params = new ConsentRequestParameters();
        params.tagForUnderAgeOfConsent = false;
        params.debugSettings = null;
        params.appId = null;

        consentInformation = ConsentSdk.getInstance(this).informationHolder.get();
        StartupResultHandler onConsentGatheringCompleteListener = new StartupResultHandler(this);
        OnConsentInfoUpdateFailureListener updateFailureListener = new OnConsentInfoUpdateFailureListener();
        // The flag is set while holding the consent information's lock, so readers holding the
        // same lock see the change.
        synchronized (consentInformation.lock) {
            consentInformation.updateRequested = true;
        }
        ConsentRequestState consentRequestState = consentInformation.requestState;
        // The task receives the state, this activity, the parameters and both listeners, and it
        // runs on the state's executor rather than on this thread.
        ConsentUpdateTask consentUpdateTask = new ConsentUpdateTask(consentRequestState, this, params, onConsentGatheringCompleteListener, updateFailureListener, 3);

        consentRequestState.executor.execute(consentUpdateTask);

        // Ads are requested here only if the consent already stored allows it; otherwise this
        // block is skipped at this point.
        if (consentInformation.canRequestAds())
            if (!adShown.getAndSet(true)) {
                MobileAds.getInstance().initialize(this, null);
                showInterstitialAd();
            }

        SharedPreferences sharedPreferences;
        sharedPreferences = getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
        // The key defaults to false, so the alarm and channel are set up while it is absent; it is
        // written true just below on every launch.
        boolean isFirstRun = sharedPreferences.getBoolean("firstOpenApp_king_morning", false);
        if (!isFirstRun) {
            Log.d("NotifySetup", "initNotify");

            Intent intent = new Intent(this, NotifyReciver.class);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());

            // Targets 07:00:00 of the current day; if that time has already passed, the first
            // trigger time lies in the past.
            calendar.set(Calendar.HOUR_OF_DAY, 7);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // Request code INITIAL (0) and this receiver intent identify the pending intent that
            // the daily alarm fires.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, INITIAL, intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // The interval is one day. From API 19, repeating alarms are inexact.
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent);
            Log.d("NotifySetup", "createNotificationChannel");
            // Notification channels exist from API 26 (Android O); older versions skip this step.
            if (currentApiVersion >= Build.VERSION_CODES.O) {
                NotificationChannel chan = new NotificationChannel("kingcrab_morning", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                NotificationManager manager = getSystemService(NotificationManager.class);
                chan.setDescription("A good morning wish every day at 7:00");
                manager.createNotificationChannel(chan);
            }
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Written no matter which branch ran above, so the set-up block runs only while the key is
        // absent or false.
        editor.putBoolean("firstOpenApp_king_morning", true);
        editor.apply();

        Locale myLocale = new Locale("en");
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Forces English resources; this runs after setContentView, so views inflated above have
        // already resolved their strings.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == R.id.action_info) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this.mainActivity);
            dialog.setIcon(R.drawable.icon);
            dialog.setTitle("Good Morning");
            dialog.setMessage("Check out the latest collection of Good Morning & Good Night Love Messages!\n-Supported by Demo Apps Co\n-Version 1.1");
            // InfoDialogClickListener gets code 0 for the positive "More Apps" button and 1 for
            // the negative "Share App" button.
            InfoDialogClickListener moreAppsListener = new InfoDialogClickListener(this, 0);
            dialog.setPositiveButton("More Apps", moreAppsListener);
            dialog.setNegativeButton("Share App", new InfoDialogClickListener(this, 1));
            dialog.create().show();
            return true;


        } else if (menuItem.getItemId() == R.id.action_favorite) {
            Intent intent = new Intent(this, FavoritesActivity.class);
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Drawer selections go to a new CategoryNavigationHandler, with null as its first
        // argument, and its result is returned.
        return new CategoryNavigationHandler(this).onMenuItemSelected(null, item);
    }

    /**
     * Starts an interstitial load; this method does not assign interstitialAd, which the category
     * click handler checks.
     */
    public final void showInterstitialAd() {
        RequestBuilder builder = new RequestBuilder(4);
        LoadRequest adRequest = new LoadRequest(builder);

        // The load callback is an ActivityBinder built on this activity with 1.
        ActivityBinder onAdLoadCallback = new ActivityBinder(MainActivity.this, 1);
        FullScreenAd.load(this, getResources().getString(R.string.ads_interstitial), adRequest, onAdLoadCallback);

    }
}

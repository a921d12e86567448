/*
 * Shows the items of one category in a vertical list with dividers, with a banner ad underneath.
 * The category id and title come from the "data_main" bundle the caller put in the intent. The
 * items are read from ContentDatabase once in onCreate, and taps go to a
 * CategoryNavigationHandler. The banner is attached inside a container that starts hidden.
 */
package king.crab.goodmorning;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import ads.AdSize;
import ads.LoadRequest;
import ads.RequestBuilder;

import java.util.ArrayList;

import app.data.CategoryNavigationHandler;
import app.data.ContentDatabase;
import app.data.ItemTouchHandler;
import app.data.MainListAdapter;
import app.data.VisibilityAction;

public class EachCategoryActivity extends AppCompatActivity {
    public RecyclerView recyclerView;

    public ArrayList contents;
    public AdView adView;
    public FrameLayout adContainer;
    public int categoryId;
    public String categoryTitle;
    public ContentDatabase database;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // The gradient becomes the window background below, showing through the transparent status
        // and navigation bars.
        Drawable myDra = getResources().getDrawable(R.drawable.gradient);

        // Without this flag the window ignores the status and navigation bar colours set next.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        w.setBackgroundDrawable(myDra);
        // Requests dark status-bar icons over the transparent bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_second);
        // If the intent has no "data_main" bundle, b is null and the next line throws a
        // NullPointerException.
        Bundle b = this.getIntent().getBundleExtra("data_main");
        // A missing "category_id" key falls back to category 1.
        categoryId = b.getInt("category_id", 1);
        categoryTitle = b.getString("category_title");
        Toolbar t = (Toolbar) findViewById(R.id.toolbar_second);
        setSupportActionBar(t);
        TextView myTv = t.findViewById(R.id.title_second);
        myTv.setText(categoryTitle);
        recyclerView = (RecyclerView) findViewById(R.id.second_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration simpleDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider_heigh);
        // Fails early if the divider resource cannot be loaded, before the drawable reaches the
        // decoration.
        if (dividerDrawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        simpleDivider.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(simpleDivider);

        database = new ContentDatabase(this);
        // The list is read in full before the database is closed, and it is not reloaded while
        // this screen stays open.
        contents = database.getContentsByCategory(categoryId);
        database.close();
        MainListAdapter adapter = new MainListAdapter(contents, 1);
        recyclerView.setAdapter(adapter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The toolbar's up arrow finishes this activity rather than starting a parent screen.
        t.setNavigationOnClickListener(v -> finish());

        ItemTouchHandler itemTouchHandler = new ItemTouchHandler(this, new CategoryNavigationHandler(this));
        recyclerView.addOnItemTouchListener(itemTouchHandler);

        //Banner ads
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ads_banner));

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to dp for the adaptive banner; e.g. 1080 px at
        // density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adContainer.addView(adView);
        // The container starts GONE, so no empty slot is shown while the ad loads.
        adContainer.setVisibility(View.GONE);
        adView.setAdListener(new VisibilityAction(this, 0));


        RequestBuilder adRequest = new RequestBuilder(4);
        // Loading starts only after the size, unit id and listener are set, so the listener
        // receives the result of this load.
        adView.load(new LoadRequest(adRequest));
    }
}

/*
 * Lists the saved favourites in a vertical list with dividers under a "Favorites" toolbar, with a
 * banner ad below. onCreate builds the list view, touch handling and ad once. onResume re-reads
 * the favourites from ContentDatabase and installs a fresh adapter each time the screen comes
 * back, so the list follows the database. Tapping a row opens PageContentActivity at that
 * position, with the count taken from the list loaded by the latest onResume.
 */
package king.crab.goodmorning;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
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
import java.util.Objects;

import app.data.ContentDatabase;
import app.data.ItemTouchHandler;
import app.data.MainListAdapter;
import app.data.VisibilityAction;

public class FavoritesActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public static final int NONE = 0;
    public ArrayList favorites;
    public AdView adView;
    public FrameLayout adContainer;
    public ContentDatabase database;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        Drawable myDra = getResources().getDrawable(R.drawable.gradient);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        w.setBackgroundDrawable(myDra);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Shares its layout with the category screen, which looks up the same toolbar, title and
        // recycler ids.
        setContentView(R.layout.activity_second);

        Toolbar t = (Toolbar) findViewById(R.id.toolbar_second);
        setSupportActionBar(t);
        TextView myTv = t.findViewById(R.id.title_second);
        myTv.setText("Favorites");

        recyclerView = (RecyclerView) findViewById(R.id.second_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        DividerItemDecoration simpleDivider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.divider_heigh);
        // Throws NullPointerException here if the divider drawable is missing, rather than inside
        // the decoration.
        Objects.requireNonNull(dividerDrawable);
        simpleDivider.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(simpleDivider);

        ActionBar actionBar = getSupportActionBar();
        // Fails with NullPointerException if there is no action bar, before it is used.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        t.setNavigationOnClickListener(v -> finish());

        // The callback reads favorites only when a row is tapped, and by then onResume has
        // assigned it, because onResume runs before the list can receive touches.
        ItemTouchHandler itemTouchHandler = new ItemTouchHandler(this, position -> {
            // -1 makes PageContentActivity page over the favourites.
            Intent intent = new Intent(this, PageContentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("category_id", -1);
            bundle.putString("category_title", "Favorites");
            bundle.putInt("content_position", position);
            // content_count is the size at tap time; e.g. 5 favourites give 5, with positions 0 to
            // 4.
            bundle.putInt("content_count", favorites.size());
            intent.putExtra("data_second", bundle);
            startActivity(intent);
        });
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

        // Pixel width divided by density gives dp; e.g. 720 px at density 2.0 gives 360 dp for the
        // adaptive banner.
        int adWidth = (int) (widthPixels / density);

        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adContainer.addView(adView);
        // The banner container starts hidden, so no empty slot shows while the ad loads.
        adContainer.setVisibility(View.GONE);
        // This screen passes 1 to VisibilityAction, where the category screen passes 0.
        adView.setAdListener(new VisibilityAction(this, 1));


        RequestBuilder adRequest = new RequestBuilder(4);
        adView.load(new LoadRequest(adRequest));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new ContentDatabase is opened and closed on every resume, so no database stays open
        // while the screen is paused.
        database = new ContentDatabase(this);
        favorites = this.database.getFavorites();
        database.close();
        MainListAdapter adapter = new MainListAdapter(this.favorites, 1);
        recyclerView.setAdapter(adapter);
    }

}

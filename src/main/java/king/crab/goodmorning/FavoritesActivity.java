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

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;
import com.google.android.gms.ads.AdView;

import d3.f_2;
import d3.g_2;
import d3.h_2;
import d3.k_2;

import f.o_2;

import h1.l_2;

import java.util.ArrayList;
import java.util.Objects;

import app.data.ContentDatabase;
import app.data.ItemTouchHandler;
import app.data.MainListAdapter;
import app.data.VisibilityAction;

import y.b_2;
import y.e_2;

/**
 * Lists favourite contents, reusing the activity_second layout with a fixed title.
 */
public class FavoritesActivity extends o_2 {

    public RecyclerView recyclerView;
    public static final int NONE = 0;
    public ArrayList favorites;
    public AdView adView;
    public FrameLayout adContainer;
    public ContentDatabase categoryRepository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        Drawable myDra = getResources().getDrawable(R.drawable.gradient);
        // Status and navigation bar colours only take effect while this flag is set.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        w.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        w.setBackgroundDrawable(myDra);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_second);

        Toolbar t = (Toolbar) findViewById(R.id.toolbar_second);
        p(t);
        TextView myTv = t.findViewById(R.id.title_second);
        myTv.setText("Favorites");

        recyclerView = (RecyclerView) findViewById(R.id.second_recycler);
        // 1 means vertical orientation.
        LinearLayoutManager layoutManager = new LinearLayoutManager(1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        l_2 simpleDivider = new l_2(this);
        Object lock = e_2.a;
        Drawable dividerDrawable = b_2.b(this, R.drawable.divider_heigh);
        // A missing divider drawable throws NullPointerException here. The other screens throw
        // IllegalArgumentException instead.
        Objects.requireNonNull(dividerDrawable);
        simpleDivider.a = dividerDrawable;
        recyclerView.g(simpleDivider);

        d_2 actionBar = n();
        // Fails with NullPointerException if n() returns null, before H is called.
        Objects.requireNonNull(actionBar);
        actionBar.H(true);
        n().I();
        t.setNavigationOnClickListener(new com.google.android.material.datepicker.l_2(4, this));

        // This local refers to the same RecyclerView as the field.
        RecyclerView recyclerView = FavoritesActivity.this.recyclerView;
        ItemTouchHandler itemTouchHandler = new ItemTouchHandler(this, new l0.d_2(this));
        recyclerView.w.add(itemTouchHandler);

        //Banner ads
        adContainer = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ads_banner));

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width to dp, truncating. For example, 1080 px at density 2.625 gives
        // 411.
        int adWidth = (int) (widthPixels / density);

        h_2 adSize = h_2.a(this, adWidth);
        adView.setAdSize(adSize);
        adContainer.addView(adView);
        // GONE takes no layout space, so the container adds no gap unless something later shows
        // it.
        adContainer.setVisibility(View.GONE);
        adView.setAdListener(new VisibilityAction(this, 1));


        // The listener is attached before the load starts, so no load callback is missed.
        k_2 loadAdRequest = adView;
        f_2 adRequest = new f_2(4);
        loadAdRequest.a(new g_2(adRequest));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Opens a new database, reads from it and closes it at once. Only the loaded list outlives
        // it.
        categoryRepository = new ContentDatabase(this);
        favorites = this.categoryRepository.getFavorites();
        categoryRepository.close2();
        MainListAdapter adapter = new MainListAdapter(this.favorites, 1);
        recyclerView.setAdapter(adapter);
    }

}

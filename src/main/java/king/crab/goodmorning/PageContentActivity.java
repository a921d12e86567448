/*
 * Shows the wishes of one category, or the favourites list, as swipeable pages starting at a
 * chosen wish. onCreate reads the category id, title, start position and page count from the
 * "data_second" bundle. It loads the matching wishes from ContentDatabase, copies their favourite
 * flags into the shared static favorites array and hands the list to a PageAdapter. addFavorite
 * then toggles one flag in both the database and that array, so it relies on onCreate having
 * filled the array first. A back press shows the interstitial ad when one is held and otherwise
 * leaves normally.
 */
package king.crab.goodmorning;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import ads.AdViewBase;
import ads.LoadRequest;
import ads.RequestBuilder;

import java.util.ArrayList;

import interstitial.FullScreenAd;

import app.data.ActivityBinder;
import app.data.ActionBinding;
import app.data.Content;
import app.data.ContentDatabase;
import app.data.PageActionListener;
import app.data.PageAdapter;

public class PageContentActivity extends AppCompatActivity {

    /**
     * Holds each loaded item's Content.favorite, in the same order as contents, so pager index i
     * maps to favorites[i].
     */
    public static int[] favorites;
    /**
     * contentPosition is the page opened first and seeds currentPosition; categoryId -1 selects
     * the favourites list; contentCount becomes the adapter's page count.
     */
    public int contentPosition, currentPosition, categoryId, contentCount;
    public static ViewPager viewPager;
    public ArrayList<Content> contents;
    public ImageView shareButton, randomButton, copyButton;
    public String categoryTitle, label = "";
    public ContentDatabase database;
    /**
     * Stays null unless assigned outside this class; onBackPressed checks it before showing.
     */
    public FullScreenAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Drawable backgroundDrawable = getResources().getDrawable(R.drawable.gradient);
        // The system bar colours only take effect with this flag; both bars go transparent so the
        // gradient window background shows behind them.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
        window.setBackgroundDrawable(backgroundDrawable);
        // Requests dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_third);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("data_second");
        // The bundle must be present: getBundleExtra returns null when it is missing, and this
        // line would then throw and end onCreate.
        categoryId = bundle.getInt("category_id");
        categoryTitle = bundle.getString("category_title");
        contentPosition = bundle.getInt("content_position");
        contentCount = bundle.getInt("content_count");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_third);
        setSupportActionBar(toolbar);
        TextView title = toolbar.findViewById(R.id.title_third);
        title.setText(categoryTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        randomButton = findViewById(R.id.random);
        shareButton = findViewById(R.id.share);
        copyButton = findViewById(R.id.drawer);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        FragmentManager fragmentManager = getSupportFragmentManager();

        getSharedPreferences("my_data", Context.MODE_PRIVATE).edit();

        database = new ContentDatabase(this);
        // Category id -1 loads the favourites instead of one category's wishes.
        contents = categoryId == -1 ? database.getFavorites() : database.getContentsByCategory(categoryId);
        database.close();
        // The array is rebuilt on every onCreate, so its length and order always follow the list
        // just loaded.
        favorites = new int[contents.size()];
        for (int i = 0; i < contents.size(); i++) {
            favorites[i] = contents.get(i).favorite;
        }

        PageAdapter adapter = new PageAdapter(fragmentManager);
        // The page count comes from the bundle, not from the size of contents.
        adapter.count = contentCount;
        adapter.contents = contents;
        viewPager.setAdapter(adapter);
        // jump straight to the selected page without animation
        viewPager.setCurrentItem(contentPosition, false);
        currentPosition = contentPosition;
        ActionBinding pageListener = new ActionBinding(this, 0);
        viewPager.addOnPageChangeListener(pageListener);

        // All four controls use the PageActionListener class with this activity, told apart only
        // by the integer 0 to 3.
        shareButton.setOnClickListener(new PageActionListener(this, 0));
        randomButton.setOnClickListener(new PageActionListener(this, 1));
        copyButton.setOnClickListener(new PageActionListener(this, 2));
        toolbar.setNavigationOnClickListener(new PageActionListener(this, 3));

        // The banner and the interstitial each build their own load request; the interstitial uses
        // the ad unit id from R.string.ads_interstitial and reports back through an ActivityBinder
        // given this activity.
        AdViewBase adView = (AdView) findViewById(R.id.av_banner_third);
        RequestBuilder builder = new RequestBuilder(4);
        LoadRequest adRequest = new LoadRequest(builder);
        adView.load(adRequest);
        RequestBuilder interstitialBuilder = new RequestBuilder(4);
        LoadRequest interstitialRequest = new LoadRequest(interstitialBuilder);
        FullScreenAd.load(this, getResources().getString(R.string.ads_interstitial),
                interstitialRequest, new ActivityBinder(this, 2));
    }

    /**
     * Flips the favourite flag (Content.favorite) of the wish on page contentPosition: stores it for
     * contentId in the database, keeps favorites in step and shows the filled or the outline heart.
     */
    public static void addFavorite(Context context, ImageView favoriteView, int contentId, int contentPosition) {
        // A stored 1 becomes 0 and any other value becomes 1, so a wish at 0 turns to 1 and back
        // to 0 on the next tap.
        int favorite = favorites[contentPosition] == 1 ? 0 : 1;
        ContentDatabase database = new ContentDatabase(context);
        // The database is written before the array and the icon, so a failure here leaves
        // favorites and the heart unchanged.
        database.setFavorite(contentId, favorite);
        database.close();
        favorites[contentPosition] = favorite;
        favoriteView.setImageResource(favorite == 1 ? R.drawable.ic_favorite_red_24dp : R.drawable.ic_baseline_favorite_border_24);
    }

    @Override
    public final void onBackPressed() {
        // When an ad is held, super.onBackPressed is skipped, so the activity stays open while the
        // ad shows.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }
}

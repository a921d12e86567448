/*
 * Shows the bundled images in a grid and opens PagerImageActivity at the tapped index. onCreate
 * sets up the toolbar, gives the shared imageIds array to an ImageGridAdapter and starts loading
 * an interstitial whose result goes to an ActivityBinder for this activity. A tap records
 * imagePosition, then shows the stored ad if there is one, or else starts the pager at once with
 * the index as "img_position" inside the "data" bundle.
 */
package king.crab.goodmorning;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ads.LoadRequest;
import ads.RequestBuilder;

import interstitial.FullScreenAd;

import app.data.ActivityBinder;
import app.data.ImageGridAdapter;

/**
 * Grid of the bundled wish images. A tap opens PagerImageActivity at that image, after the stored
 * interstitial when there is one.
 */
public class GridViewImageActivity extends AppCompatActivity {

    /** The images that the grid shows and PagerImageActivity pages over. */
    public static int[] imageIds = {
            R.drawable.img_1, R.drawable.img_2, R.drawable.img_3, R.drawable.img_4, R.drawable.img_5,
            R.drawable.img_6, R.drawable.img_7, R.drawable.img_8, R.drawable.img_9, R.drawable.img_10,
            R.drawable.img_11, R.drawable.img_12, R.drawable.img_13, R.drawable.img_14, R.drawable.img_15,
            R.drawable.img_16, R.drawable.img_17, R.drawable.img_18, R.drawable.img_19, R.drawable.img_20,
            R.drawable.img_21, R.drawable.img_22, R.drawable.img_23, R.drawable.img_24, R.drawable.img_25,
            R.drawable.img_26, R.drawable.img_27, R.drawable.img_28, R.drawable.img_29, R.drawable.img_30,
            R.drawable.img_31, R.drawable.img_32, R.drawable.img_33, R.drawable.img_34, R.drawable.img_35,
            R.drawable.img_36, R.drawable.img_37, R.drawable.img_38, R.drawable.img_39, R.drawable.img_40,
            R.drawable.img_41, R.drawable.img_42, R.drawable.img_43, R.drawable.img_44, R.drawable.img_45
    };
    /** The tapped image, which LaunchAction opens once the interstitial is dismissed. */
    public int imagePosition;
    /**
     * Null until the load from onCreate succeeds, and null again after a show, as ImagesTest
     * checks; while it is null, taps go straight to the pager.
     */
    public FullScreenAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_image);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_grid);
        setSupportActionBar(toolbar);
        TextView title = toolbar.findViewById(R.id.title_grid);
        title.setText("Wishes Images");
        // Non-null here because setSupportActionBar was given the toolbar just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow finishes this screen instead of navigating to a parent activity.
        toolbar.setNavigationOnClickListener(v -> finish());

        GridView gridView = (GridView) findViewById(R.id.grid_view);
        ImageGridAdapter adapter = new ImageGridAdapter();
        // The adapter takes its inputs as fields, so both are set before setAdapter; the grid's
        // count comes from the 45 ids.
        adapter.context = this;
        adapter.imageIds = imageIds;
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Stored before branching because on the ad path the pager opens later, after the
            // dismissal, and needs the position then.
            imagePosition = position;
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                Intent intent = new Intent(this, PagerImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("img_position", position);
                intent.putExtra("data", bundle);
                startActivity(intent);
            }
        });

        // The ad unit id comes from a string resource; until the load completes, taps take the
        // no-ad path.
        FullScreenAd.load(this, getResources().getString(R.string.ads_interstitial),
                new LoadRequest(new RequestBuilder(4)), new ActivityBinder(this, 0));
    }
}

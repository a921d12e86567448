/*
 * Shows one image whose resource id comes from the fragment arguments, loaded by Glide into the
 * inflated page layout.
 */
package app.data;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import king.crab.goodmorning.R;

public class ImageFragment extends Fragment {
    public int imageId;
    public ImageView imageView;
    public Context context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate, as ImagePagerAdapter does; a missing "img_id" key
        // reads as 0.
        imageId = getArguments().getInt("img_id");
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater's context also serves as Glide's context for the load below.
        context = inflater.getContext();
        View view = inflater.inflate(R.layout.pager_content_image, container,
                false);
        imageView = view.findViewById(R.id.img_page);
        Glide.with(context).load(imageId).into(imageView);
        return view;
    }

}

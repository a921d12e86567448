/*
 * Shows one quote page from its arguments: the page number label, the trimmed text, and a heart
 * icon whose fill follows PageContentActivity.favorites at the quote's position. Tapping the heart
 * hands the id and position to PageContentActivity.addFavorite.
 */
package app.data;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import king.crab.goodmorning.PageContentActivity;
import king.crab.goodmorning.R;

public class QuoteFragment extends Fragment {
    public String pageNumber, content;
    public int contentId, contentPosition;
    public TextView pageNumberView, contentView;
    public ImageView favoriteView;
    public Context context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four values come from arguments that must be set before onCreate; missing int keys
        // read as 0.
        pageNumber = getArguments().getString("page_number");
        content = getArguments().getString("content");
        contentId = getArguments().getInt("content_id");
        contentPosition = getArguments().getInt("content_position");
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = container.getContext();
        View view = inflater.inflate(R.layout.pager_content_quotes, container,
                false);
        pageNumberView = view.findViewById(R.id.page_number);
        contentView = view.findViewById(R.id.page_content);
        favoriteView = view.findViewById(R.id.page_favorite);

        pageNumberView.setText(pageNumber);
        contentView.setText(content.trim());

        // favorites is indexed by contentPosition, so the position must lie within that array;
        // only the value 1 shows the filled red icon.
        if (PageContentActivity.favorites[contentPosition] == 1) {
            favoriteView.setImageResource(R.drawable.ic_favorite_red_24dp);
        } else {
            favoriteView.setImageResource(R.drawable.ic_baseline_favorite_border_24);
        }

        // The lambda reads the fields when tapped and passes this fragment's heart view along with
        // the id and position.
        favoriteView.setOnClickListener(v -> PageContentActivity.addFavorite(context, favoriteView, contentId, contentPosition));

        return view;
    }

}

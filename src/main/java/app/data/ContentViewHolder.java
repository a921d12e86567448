package app.data;

import android.view.View;
import android.widget.TextView;

import h1.f1_2;

/**
 * Holder for content rows; the adapter assigns textView after construction.
 */
public final class ContentViewHolder extends f1_2 {
    public TextView textView;

    public ContentViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Row holder for content entries. Its textView is not set here; MainListAdapter assigns it after
 * inflating the row.
 */
package app.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContentViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public ContentViewHolder(View itemView) {
        super(itemView);
    }
}

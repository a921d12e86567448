/*
 * Row holder for category titles. MainListAdapter assigns its textView right after the row is
 * inflated.
 */
package app.data;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MainViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public MainViewHolder(View itemView) {
        super(itemView);
    }
}

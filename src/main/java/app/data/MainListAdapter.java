/*
 * Binds one list of items to RecyclerView rows in one of two modes, fixed at construction.
 * viewType 0 treats items as Category objects shown by title in main rows; any other value treats
 * them as Content objects shown by trimmed text in content rows. The mode decides the layout
 * inflated, the holder created and the cast applied when binding. The list's element type must
 * match the mode, or binding throws ClassCastException.
 */
package app.data;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import king.crab.goodmorning.R;

public final class MainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int viewType;
    public final ArrayList items;


    public MainListAdapter(ArrayList items, int viewType) {
        this.viewType = viewType;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both modes count items the same way.
        switch (viewType) {
            case 0: {
                return items.size();
            }
            default: {
                return items.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                MainViewHolder mainViewHolder = (MainViewHolder) holder;
                Category category = (Category) items.get(position);
                mainViewHolder.textView.setText(category.title);
                break;
            }
            default: {
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                Content content = (Content) items.get(position);
                // trim drops leading and trailing whitespace before display. A null text would
                // throw NullPointerException here.
                contentViewHolder.textView.setText(content.text.trim());
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The viewType parameter from RecyclerView is ignored, and this.viewType alone picks the
        // layout. getItemViewType is not overridden, so every row shares type 0.
        switch (this.viewType) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.item_main_recyclerview, parent, false);
                MainViewHolder mainViewHolder = new MainViewHolder(view);
                // The holder's textView is assigned here rather than in its constructor, so a
                // holder built any other way has a null textView.
                mainViewHolder.textView = (TextView) view.findViewById(R.id.item_main_content);
                viewHolder = mainViewHolder;
                break;
            }
            default: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.item_second_recyclerview, parent, false);
                ContentViewHolder contentViewHolder = new ContentViewHolder(view);
                contentViewHolder.textView = (TextView) view.findViewById(R.id.item_second_content);
                viewHolder = contentViewHolder;
                break;
            }
        }
        return viewHolder;
    }
}

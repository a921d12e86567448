/*
 * Supplies grid cells for an array of drawable resource ids. Each cell's ImageHolder is kept in
 * the view tag and reused, and the image is loaded with Glide. context and imageIds must be
 * assigned before the grid asks for its first view.
 */
package app.data;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Random;

import king.crab.goodmorning.R;

public final class ImageGridAdapter extends BaseAdapter {
    public Context context;
    public int[] imageIds;

    @Override
    public final int getCount() {
        return imageIds.length;
    }

    @Override
    public final Object getItem(int position) {
        // No item object or stable id is exposed; positions index imageIds directly.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ImageHolder holder;
        if (row == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            row = inflater.inflate(R.layout.item_gridview_img, parent, false);
            holder = new ImageHolder();
            holder.imageView = (ImageView) row.findViewById(R.id.imageview_cover_art);
            row.setTag(holder);
        } else {
            holder = (ImageHolder) row.getTag();
        }

        // random placeholder colour shown while the image loads
        Random rnd = new Random();
        // Uses full alpha with random red, green and blue, so every bind, including one on a
        // reused cell, gets a new colour.
        int argbColor = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
        holder.imageView.setBackgroundColor(argbColor);
        // Glide loads into the holder's view, so a reused cell's earlier request is replaced by
        // this one.
        Glide.with(context).load(imageIds[position]).into(holder.imageView);
        return row;
    }
}

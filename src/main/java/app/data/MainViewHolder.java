package app.data;

import android.view.View;
import android.widget.TextView;

import h1.f1_2;

public final class MainViewHolder extends f1_2 {
    public TextView textView;

    public MainViewHolder(View itemView) {
        super(itemView);
    }
}

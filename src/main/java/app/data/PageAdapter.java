package app.data;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * count is set apart from contents and must not exceed contents.size(), or getItem throws
 * IndexOutOfBoundsException.
 */
public final class PageAdapter extends FragmentStatePagerAdapter {
    public ArrayList contents;
    public int count;


    public PageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return count;
    }

    @Override
    public final Fragment getItem(int position1) {
        Fragment fagment = new QuoteFragment();
        String content = ((Content) contents.get(position1)).text;
        // Page labels are 1-based, so index 0 shows "#1".
        String pageNumber = "#" + (position1 + 1);
        int position = ((Content) contents.get(position1)).position;
        int id = ((Content) contents.get(position1)).id;
        Bundle bundle = new Bundle();
        bundle.putString("page_number", pageNumber);
        bundle.putString("content", content);
        bundle.putInt("content_id", id);
        // Stores the pager index, not the Content position field.
        bundle.putInt("content_position", position1);
        fagment.setArguments(bundle);
        return fagment;
    }
}

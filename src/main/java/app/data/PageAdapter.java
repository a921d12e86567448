/*
 * Feeds a ViewPager one QuoteFragment per page, built on demand from the content at that position.
 * Each fragment's argument bundle holds the page text, the content id, a one-based page label and
 * the zero-based position. contents and count must be set before the pager first asks for pages.
 */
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
    public final Fragment getItem(int position) {
        Fragment fragment = new QuoteFragment();
        String content = ((Content) contents.get(position)).text;
        // The one-based label is for display: position 0 becomes "#1" and position 4 becomes "#5".
        String pageNumber = "#" + (position + 1);
        int id = ((Content) contents.get(position)).id;
        Bundle bundle = new Bundle();
        bundle.putString("page_number", pageNumber);
        bundle.putString("content", content);
        bundle.putInt("content_id", id);
        // Stores the pager index.
        bundle.putInt("content_position", position);
        fragment.setArguments(bundle);
        return fragment;
    }
}

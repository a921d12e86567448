/*
 * Feeds a ViewPager with ImageFragment pages, one for each entry of GridViewImageActivity.imageIds
 * up to count.
 */
package app.data;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import king.crab.goodmorning.GridViewImageActivity;

public final class ImagePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The count must not exceed GridViewImageActivity.imageIds.length, because getItem indexes that
     * array by position.
     */
    public int count;

    @Override
    public final int getCount() {
        // count starts at 0, so the pager has no pages until a caller sets it.
        return count;
    }

    public ImagePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int position) {
        // Each call builds a new fragment, and the image id travels in its arguments under
        // "img_id", which ImageFragment reads in onCreate.
        Fragment fragment = new ImageFragment();
        int imageId = GridViewImageActivity.imageIds[position];
        Bundle bundle = new Bundle();
        bundle.putInt("img_id", imageId);
        fragment.setArguments(bundle);
        return fragment;
    }
}

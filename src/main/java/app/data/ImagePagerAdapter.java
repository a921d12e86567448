package app.data;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.k0_2;
import androidx.fragment.app.q0_2;

import king.crab.goodmorning.GridViewImageActivity;

public final class ImagePagerAdapter extends q0_2 {

    /**
     * The count must not exceed GridViewImageActivity.imageIds.length, because f indexes that
     * array by position.
     */
    public int count;

    @Override
    public final int c() {
        return count;
    }

    public ImagePagerAdapter(k0_2 fm) {
        super(fm);
    }

    @Override
    public final Fragment f(int position) {
        // Each call builds a new fragment and passes the image id under "img_id".
        Fragment mFragmentOne = new ImageFragment();
        int imageId = GridViewImageActivity.imageIds[position];
        Bundle bundle = new Bundle();
        bundle.putInt("img_id", imageId);
        mFragmentOne.I(bundle);
        return mFragmentOne;
    }
}

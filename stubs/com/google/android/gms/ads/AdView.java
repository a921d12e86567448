package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import ads.AdViewBase;

/**
 * Stand-in for the Google Mobile Ads SDK's AdView (the SDK is not served); the banner behaviour is
 * in AdViewBase. It can be made in code or inflated from a layout.
 */
public final class AdView extends AdViewBase {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Stand-in for Google Mobile Ads' AdView (not served here): a banner view that can be placed in
 * layouts and asked to load an ad. It shows nothing and requests nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}

// Stand-in for the ad service's banner view: the ad service can't be had here and is not rebuilt,
// so the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches nothing; the real view requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}

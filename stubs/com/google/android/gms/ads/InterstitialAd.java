// Stand-in for the ad service's interstitial: the ad service can't be had here and is not rebuilt,
// so no ad ever loads and isLoaded() answers false.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows nothing; the real one displays a loaded ad.
     */
    public void show() {
    }
}

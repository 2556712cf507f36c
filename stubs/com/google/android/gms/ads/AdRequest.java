// Stand-in for the ad service's AdRequest: the ad service can't be had here and is not rebuilt.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * Has no setters, unlike the real builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

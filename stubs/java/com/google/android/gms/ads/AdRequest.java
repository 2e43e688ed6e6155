/*
 * Stand-in for Google Mobile Ads' AdRequest (not served here): a request built with its Builder
 * and handed to AdView.loadAd, which ignores it.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

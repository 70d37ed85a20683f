package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (ads are a service that is not rebuilt here): an ad
 * request carries nothing.
 */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    /**
     * Unlike the SDK's builder, this one takes no keywords or extras.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

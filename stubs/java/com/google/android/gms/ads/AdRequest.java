package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (ads are a service that is not rebuilt here): an ad
 * request carries nothing. Its constructor is public (the SDK's is protected) because the screens
 * build their requests with new AdRequest(builder).
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

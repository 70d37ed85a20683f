package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: the error an ad load ends with. */
public class LoadAdError extends AdError {
    /**
     * Unlike the SDK, no domain, cause or response info is carried.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}

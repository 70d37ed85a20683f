package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: an ad error with a code and a message. */
public class AdError {
    private final String message;

    /**
     * The code is dropped, and unlike the SDK, no getCode returns it.
     */
    public AdError(int code, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

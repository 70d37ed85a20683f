package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform (consent is a service that is not rebuilt here). No
 * consent form applies here: a consent update answers on the main thread that consent is not
 * required, and from then on ads may be requested, for the rest of the process.
 */
public final class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation() {
        private volatile boolean updated;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            // The activity and params are ignored and onFailure is never called, unlike UMP, which
            // asks its server and may fail.
            new Handler(Looper.getMainLooper()).post(() -> {
                updated = true;
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean canRequestAds() {
            return updated;
        }
    };

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }
}

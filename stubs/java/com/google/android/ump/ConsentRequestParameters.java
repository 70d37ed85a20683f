package com.google.android.ump;

/**
 * Stand-in for the User Messaging Platform's consent request parameters (consent is a service
 * that is not rebuilt here): the stand-in's consent answer does not depend on them.
 */
public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        /**
         * Ignores the flag, which the UMP builder stores.
         */
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

package com.google.android.play.core.install.model;

/**
 * Stand-in for Play Core's update type constants (see AppUpdateManagerFactory).
 */
public final class AppUpdateType {
    /**
     * Play Core also defines FLEXIBLE.
     */
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}

package com.google.android.gms.internal.ads;

/** The playback state that BitmaskState tracks updates of; the app reads nothing from it. */
public final class vi1 {
}

/*
 * Describes the one feature the app-set client asks Play services for; ALL holds just that
 * feature.
 */
package f6;

import com.google.android.gms.common.Feature;

/** The Play services feature the app-set client needs: "app_set_id", version 1. */
public final class AppSetFeatures {
    public static final Feature APP_SET_ID = new Feature("app_set_id", 1L);
    public static final Feature[] ALL = {APP_SET_ID};

    private AppSetFeatures() {
    }
}

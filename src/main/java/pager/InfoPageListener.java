/*
 * Implemented by the onboarding host; InfoScreen hands it to every page's back and continue
 * listeners.
 */
package pager;

import com.melbenor.appmobi.models.realm.UserRealm;

/**
 * Host of the onboarding pages: told which button (0 back, 1 continue) was tapped on which page,
 * with the profile the pages fill.
 */
public interface InfoPageListener {
    void handlePageChange(int currentPosition, int button, int pageCount, UserRealm profile);
}

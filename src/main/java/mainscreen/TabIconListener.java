/*
 * Swaps tab icons as the selection moves. Going from tab 0 to tab 2 calls onTabUnselected for 0,
 * which sets unselectedIcons[0], and onTabSelected for 2, which sets selectedIcons[2].
 */
package mainscreen;

import com.google.android.material.tabs.TabLayout;
import com.melbenor.appmobi.ui.activitys.main.MainActivity;

/**
 * Gives the selected main-screen tab its filled icon and the tab it leaves its outline icon. Both
 * arrays are indexed by tab position; the screen is the one whose tabs they are.
 */
public class TabIconListener implements TabLayout.OnTabSelectedListener {
    /**
     * Each array needs an entry for every tab position, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] selectedIcons;
    private final int[] unselectedIcons;

    public TabIconListener(MainActivity activity, int[] selectedIcons, int[] unselectedIcons) {
        this.selectedIcons = selectedIcons;
        this.unselectedIcons = unselectedIcons;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tab.setIcon(selectedIcons[tab.getPosition()]);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.setIcon(unselectedIcons[tab.getPosition()]);
    }

    /**
     * A reselected tab already shows its filled icon, so nothing changes.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

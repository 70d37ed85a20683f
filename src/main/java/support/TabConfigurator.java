/*
 * TabLayoutMediator calls onConfigureTab once for each tab, and each call reads that tab's name
 * and icon at the same position from two parallel arrays.
 */
package support;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Sets up each main-screen tab with its name and its outline (unselected) icon, by position.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    private final String[] names;
    private final int[] icons;

    /**
     * The int is not used.
     */
    public TabConfigurator(String[] names, int unused, int[] icons) {
        this.names = names;
        this.icons = icons;
    }

    /**
     * Both arrays must be at least as long as the tab count, or the lookup throws.
     */
    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(names[position]);
        tab.setIcon(icons[position]);
    }
}

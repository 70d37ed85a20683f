/*
 * Supplies the fragments for the main screen's ViewPager2 by position.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.jobs.JobsFragment;
import app.news.NewsFragment;

import com.melbenor.appmobi.ui.fragments.detailsearch.DetailsSearchFragment;

import favorites.FavoritesFragment;

/**
 * The main screen's four pages, in tab order: news, all jobs, detail search and favorites.
 */
public class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter asks for a position only when it holds no fragment for it, and it
        // restores saved state into the new one, so each call builds a fresh instance.
        switch (position) {
            case 0:
                return new NewsFragment();
            case 1:
                return new JobsFragment();
            case 2:
                return new DetailsSearchFragment();
            // Position 3, the last of getItemCount's four, lands here as favorites.
            default:
                return new FavoritesFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}

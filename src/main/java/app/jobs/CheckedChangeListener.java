/*
 * Handles a checkbox toggle in one of three ways, chosen by kind. Kind 0 reloads the jobs list of
 * a JobsFragment and kind 1 reloads the news list of a NewsFragment. Any other kind passes the
 * event on to the listener stored inside a Chip. For the two fragment kinds, the checked state
 * decides the category sent to loadPosts: the saved profile position when the box is checked and a
 * position exists, otherwise the empty title.
 */
package app.jobs;

import android.widget.CompoundButton;
import android.widget.ProgressBar;

import com.google.android.material.chip.Chip;

import logging.DebugLogger;

import app.news.NewsFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * onCheckedChanged casts this according to kind, so it must be a JobsFragment for 0, a
     * NewsFragment for 1 and a Chip for anything else; a mismatch throws ClassCastException.
     */
    public final Object target;

    public final int kind;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An empty title means no job title filter. It is also the fallback when no saved
        // position exists.
        String emptyTitle = "";
        switch (kind) {
            case 0:
                // pageNumber, countryCode and jobTitleFilter are read when the toggle happens, so
                // the reload uses whatever page and country the fragment holds at that moment.
                JobsFragment fragment = (JobsFragment) target;
                DebugLogger.debug(buttonView.isChecked());
                if (buttonView.isChecked()) {
                    // Example: checked with a profile whose position is set sends that position;
                    // checked with no profile, or a null position, sends the empty title, the same
                    // as unchecked.
                    fragment.viewModel.loadPosts(fragment.pageNumber, fragment.countryCode, fragment.jobTitleFilter.getProfile() != null && fragment.jobTitleFilter.getProfile().getPosition() != null ? fragment.jobTitleFilter.getProfile().getPosition() : emptyTitle, (ProgressBar) fragment.binding.allNewsProgressBar);
                } else fragment.viewModel.loadPosts(fragment.pageNumber, fragment.countryCode, emptyTitle, (ProgressBar) fragment.binding.allNewsProgressBar);
                break;
            case 1:
                NewsFragment newsFragment = (NewsFragment) target;
                DebugLogger.debug(buttonView.isChecked());
                if (buttonView.isChecked()) {
                    newsFragment.viewModel.loadPosts(newsFragment.countryCode, newsFragment.jobTitleFilter.getProfile() != null && newsFragment.jobTitleFilter.getProfile().getPosition() != null ? newsFragment.jobTitleFilter.getProfile().getPosition() : emptyTitle, (ProgressBar) newsFragment.binding.newLoadingProgressBar);
                } else newsFragment.viewModel.loadPosts(newsFragment.countryCode, emptyTitle, (ProgressBar) newsFragment.binding.newLoadingProgressBar);
                break;
            default:
                // Forwards the change to the chip's own listener, if one is set
                CompoundButton.OnCheckedChangeListener listener = chipListener((Chip) target);
                // Null when the field lookup threw or the chip has no listener set; the toggle is
                // then not passed on.
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
        }
    }

    /**
     * The chip's own listener. Chip keeps it in a private field that has no getter.
     */
    private static CompoundButton.OnCheckedChangeListener chipListener(Chip chip) {
        try {
            java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

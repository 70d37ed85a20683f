/*
 * Builds the profile view model with the access key it was given, since ViewModelProvider's
 * default factory can only call no-argument constructors.
 */
package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import profilemodel.ProfileViewModel;

/**
 * Hands the access key from ProfileActivity's intent to the profile view model.
 */
public class ProfileViewModelFactory implements ViewModelProvider.Factory {

    private final String key;

    public ProfileViewModelFactory(String key) {
        this.key = key;
    }

    /**
     * modelClass is ignored, so any request gets a ProfileViewModel.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ProfileViewModel(key);
    }
}

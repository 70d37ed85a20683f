/*
 * Loads the onboarding profile once, when the model is made, and exposes it as LiveData for the
 * main screen.
 */
package mainscreen;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melbenor.appmobi.models.realm.UserRealm;

import repository.FavoritesRepository;

/**
 * The main screen's data: the profile saved by the onboarding, for the welcome text.
 */
public class MainViewModel extends ViewModel {
    public final MutableLiveData<UserRealm> userData = new MutableLiveData<>();

    public MainViewModel() {
        // Null until the onboarding has saved a profile. setValue means the model must be created
        // on the main thread.
        userData.setValue(new FavoritesRepository(21).getProfile());
    }
}

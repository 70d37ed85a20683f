/*
 * Pairs one repository with the LiveData list that the favorites tab observes.
 */
package favorites;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melbenor.appmobi.models.realm.FavoriteRealm;

import java.util.List;

import repository.FavoritesRepository;

/**
 * Holds the stored favorites that the favorites tab shows. Whoever changes the store sets
 * favorites again from repository.getFavorites().
 */
public final class FavoritesViewModel extends ViewModel {
    public final FavoritesRepository repository = new FavoritesRepository(21);
    /**
     * Holds no value until the fragment's onResume first sets it, so observers get nothing before
     * then.
     */
    public final MutableLiveData<List<FavoriteRealm>> favorites = new MutableLiveData<>();
}

/*
 * Wraps Realm for the app's stored records. Every method opens the default Realm instance afresh,
 * reads with findFirst or findAll, and makes each write inside its own transaction.
 */
package repository;

import com.melbenor.appmobi.models.realm.AuthRealm;
import com.melbenor.appmobi.models.realm.FavoriteRealm;
import com.melbenor.appmobi.models.realm.UserRealm;

import io.realm.Realm;

import java.util.List;

/**
 * The app's local store: the onboarding profile, the sign-in record and the favorite posts, all
 * kept in Realm.
 */
public class FavoritesRepository {
    public Realm realm;

    /**
     * The int is not used.
     */
    public FavoritesRepository(int unused) {
    }

    public Realm openRealm() {
        return Realm.getDefaultInstance();
    }

    /**
     * The profile saved by the onboarding, or null before it is saved.
     */
    public UserRealm getProfile() {
        return openRealm().where(UserRealm.class).findFirst();
    }

    /**
     * The backend access key of the stored sign-in, or null when nobody signed in.
     */
    public String getAccessKey() {
        AuthRealm auth = openRealm().where(AuthRealm.class).findFirst();
        return auth != null ? auth.getAuthToken() : null;
    }

    public boolean isFavorite(String id) {
        return openRealm().where(FavoriteRealm.class).equalTo("id", id).findFirst() != null;
    }

    public void add(FavoriteRealm favorite) {
        // copyToRealm stores a managed copy; the object passed in stays unmanaged.
        Realm opened = openRealm();
        opened.beginTransaction();
        opened.copyToRealm(favorite);
        opened.commitTransaction();
    }

    public void remove(String id) {
        Realm opened = openRealm();
        opened.beginTransaction();
        // Deletes every favorite with this id, so all duplicates go, and an unknown id changes
        // nothing.
        opened.where(FavoriteRealm.class).equalTo("id", id).findAll().deleteAllFromRealm();
        opened.commitTransaction();
    }

    public List<FavoriteRealm> getFavorites() {
        // The returned RealmResults are live, so on a looper thread they reflect later adds and
        // removes.
        return openRealm().where(FavoriteRealm.class).findAll();
    }
}

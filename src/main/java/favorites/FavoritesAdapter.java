/*
 * Binds the stored favorites to post_item rows through InfoScreen.PostHolder, the posts lists'
 * holder. A row tap goes to the fragment's detail popup and the row's options button to the
 * fragment's options popup.
 */
package favorites;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapters.InfoScreen;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.realm.FavoriteRealm;

import java.util.List;

/**
 * The favorites list, in the rows of the posts lists.
 */
public final class FavoritesAdapter extends RecyclerView.Adapter<InfoScreen.PostHolder> {
    /**
     * The list is used as given, with no copy; the fragment builds a new adapter for each new
     * list.
     */
    public final List<FavoriteRealm> favorites;
    public final FavoritesFragment fragment;

    public FavoritesAdapter(List<FavoriteRealm> favorites, FavoritesFragment fragment) {
        this.favorites = favorites;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public InfoScreen.PostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoScreen.PostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.post_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoScreen.PostHolder holder, int position) {
        FavoriteRealm favorite = favorites.get(position);
        holder.bind(favorite.getTitle(), favorite.getCompanyName(), favorite.getCompanyLocation(), favorite.getCreatedAt(), favorite.getJobSnippet());
        // Listeners are set again on every bind because holders are recycled. Each lambda captures
        // this position's favorite, so a reused row never opens its previous item.
        holder.itemView.setOnClickListener(v -> fragment.openFavorite(favorite));
        holder.options.setOnClickListener(v -> fragment.itemSpacing.showOptions(v, favorite));
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }
}

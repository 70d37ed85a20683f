/*
 * Shows the stored favorites through the fragment's view model. onCreateView makes the view model,
 * publishes it in ViewModelHolder and observes its list; onResume loads the list from the
 * repository into it; onChanged switches between the list and the empty hint.
 */
package favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenor.appmobi.R;
import com.melbenor.appmobi.models.realm.FavoriteRealm;

import common.ItemSpacing;

import detail.PostDetailNavigator;

import java.util.List;

/**
 * The favorites tab: the stored favorites, or the empty hint when there are none. A tap opens the
 * favorite's detail popup. The list is read again from the store each time the tab opens, and
 * whenever the detail or options popup adds or removes a favorite.
 */
public class FavoritesFragment extends Fragment implements Observer<List<FavoriteRealm>> {
    public FavoritesViewModel viewModel;
    public RecyclerView recyclerView;
    public TextView nullHints;
    public final ItemSpacing itemSpacing = new ItemSpacing(1);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(FavoritesViewModel.class);
        // Published so the options popup can set the list again; a newer fragment overwrites it.
        ViewModelHolder.viewModel = viewModel;
        View view = inflater.inflate(R.layout.favorites_fragment, container, false);
        recyclerView = view.findViewById(R.id.favoritesRecyclerView);
        nullHints = view.findViewById(R.id.favoritesNullHints);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Observing with the view's lifecycle removes the observer when the view is destroyed;
        // nothing shows until onResume sets the first value.
        viewModel.favorites.observe(getViewLifecycleOwner(), this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.favorites.setValue(viewModel.repository.getFavorites());
    }

    @Override
    public void onChanged(List<FavoriteRealm> favorites) {
        // An empty list hides the list and shows the hint. A non-empty one gets a fresh adapter,
        // so a list of 3 that drops to 2 is bound again from scratch.
        if (favorites.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            nullHints.setVisibility(View.VISIBLE);
            return;
        }
        nullHints.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new FavoritesAdapter(favorites, this));
    }

    public void openFavorite(FavoriteRealm favorite) {
        new PostDetailNavigator(requireActivity(), favorite, viewModel);
    }
}

/*
 * Static slot that stays null until FavoritesFragment.onCreateView fills it.
 */
package favorites;

/**
 * The favorites tab's view model, for the options popup of its rows.
 */
public final class ViewModelHolder {
    public static FavoritesViewModel viewModel;

    private ViewModelHolder() {
    }
}

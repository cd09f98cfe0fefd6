/*
 * Menu handler shared by several screens. The kind passed alongside the target decides how the
 * target is cast, so a mismatched pair throws ClassCastException at click time.
 * SearchCloseListener reinstalls a kind-1 instance on the stores search item each time the search
 * view closes.
 */
package app.store.search;

import android.view.MenuItem;
import android.widget.SearchView;

import androidx.navigation.ActionOnlyNavDirections;

import navigation.NavigateSafelyKt;
import androidx.navigation.fragment.NavHostFragment;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.store.StoreFragment;
import com.ixdabex.honeyandroid.ui.store.directory.RalmeToFragment;

/**
 * Runs one of three menu actions picked by kind. Kind 0 expects a StoreFragment, kind 1 a
 * SearchView, and any other kind a RalmeToFragment.
 */
public final class MenuItemClickDispatcher implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuItemClickDispatcher(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    StoreFragment fragment = (StoreFragment) target;
                    // Same reveal as FilterMenuItemClickListener, but applied to the store
                    // screen's searchInput field.
                    fragment.getBinding().searchBarOverlay.setVisibility(0);
                    fragment.getBinding().searchInput.setFocusable(true);
                    fragment.getBinding().searchInput.setFocusableInTouchMode(true);
                    return true;
                }
            case 1:
                {
                    SearchView searchView = (SearchView) target;
                    // The view is set to iconify by default, then setIconified(false) expands it
                    // at once so the field opens on this tap.
                    searchView.setIconifiedByDefault(true);
                    searchView.setFocusable(true);
                    searchView.setIconified(false);
                    // The result of the touch-mode focus request becomes the handled flag, so a
                    // failed focus lets the click propagate.
                    return searchView.requestFocusFromTouch();
                }
            default:
                {
                    RalmeToFragment fragment = (RalmeToFragment) target;
                    ActionOnlyNavDirections directions =
                            new ActionOnlyNavDirections(R.id.action_shop_by_store_to_directory_search_fragment);
                    // ActionOnlyNavDirections carries only the action id and no argument bundle.
                    NavigateSafelyKt.navigateSafely(NavHostFragment.findNavController(fragment), directions);
                    return true;
                }
        }
    }
}

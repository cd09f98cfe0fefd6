/*
 * Handles a toolbar menu item click by opening the global search destination through the host
 * fragment's navigation controller, then reports the click as consumed.
 */
package app.search.observers;

import android.view.MenuItem;

import androidx.navigation.ActionOnlyNavDirections;

import app.ui2.BaseActionBarFragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment;
import com.ixdabex.honeyandroid.ui.allaTra.AllaTraFragment;

/**
 * Both kinds navigate with the same global-search action. Kind 0 needs a
 * GlobalSearchResultsFragment host and any other kind needs a AllaTraFragment host. A
 * mismatched host makes the cast throw ClassCastException.
 */
public final class SearchMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Selects which fragment type the host is cast to before navigating. The destination is the
     * same for every value.
     */
    public final int kind;
    public final BaseActionBarFragment host;

    public SearchMenuItemClickListener(BaseActionBarFragment baseActionBarFragment, int i) {
        this.kind = i;
        this.host = baseActionBarFragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = this.kind;
        BaseActionBarFragment baseActionBarFragment = this.host;
        switch (i) {
            case 0:
                GlobalSearchResultsFragment globalSearchResultsFragment = (GlobalSearchResultsFragment) baseActionBarFragment;
                ActionOnlyNavDirections actionOnlyNavDirections = new ActionOnlyNavDirections(R.id.action_global_to_global_search);
                // findNavController looks up the NavController from the fragment's NavHost, so the
                // host must sit inside a navigation graph that defines this action, or the call
                // throws.
                NavHostFragment.findNavController(globalSearchResultsFragment).navigate(actionOnlyNavDirections);
                // Returning true tells the menu the click was handled, so no further click
                // handling runs for this item.
                return true;
            default:
                AllaTraFragment allaTraFragment = (AllaTraFragment) baseActionBarFragment;
                ActionOnlyNavDirections actionOnlyNavDirections2 = new ActionOnlyNavDirections(R.id.action_global_to_global_search);
                NavHostFragment.findNavController(allaTraFragment).navigate(actionOnlyNavDirections2);
                return true;
        }
    }
}

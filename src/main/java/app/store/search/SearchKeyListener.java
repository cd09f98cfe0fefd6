/*
 * Key handler for the search field on the store search results screen. It reads the query from the
 * fragment's view model and either starts a search in place or backs out of the screen.
 */
package app.store.search;

import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;

import tracking.AnalyticsTracker;

import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment;

public final class SearchKeyListener implements View.OnKeyListener {
    public final StoreSearchResultsFragment fragment;

    public SearchKeyListener(StoreSearchResultsFragment storeSearchResultsFragment) {
        this.fragment = storeSearchResultsFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        StoreSearchResultsFragment fragment = this.fragment;
        // A null query skips the Enter branch; an Enter key-down with no query then falls through
        // and returns false.
        String query = ((SearchQueryViewModel) fragment.storeViewModel.getValue()).getSearchQuery().getValue();
        // Enter (66) runs a fresh search and closes the search overlay
        if (query != null && keyEvent.getAction() == 0 && keyCode == 66) {
            fragment.startSearch(query, false, null, false);
            fragment.setCategorySearch(false);
            fragment.setStoreSearch(false);
            fragment.setSelectedCategory(null);
            View overlay = fragment.getBinding().searchBarOverlay;
            // 8 is View.GONE, so the overlay also stops taking layout space.
            overlay.setVisibility(8);
            AnalyticsTracker.hideKeyboard(fragment);
        } else if (keyEvent.getAction() != 1) {
            // Back (4) on key down, or D-pad down (20), leaves the screen
            if ((keyEvent.getAction() != 0 || keyCode != 4) && keyCode != 20) {
                // Key-up events never reach this check and are reported as handled; any key other
                // than Back key-down or D-pad down returns false for default handling.
                return false;
            }
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
        return true;
    }
}

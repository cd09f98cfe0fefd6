/*
 * Key handler for the store screen's search input. Unlike SearchKeyListener, it rejects blank
 * queries and opens a separate results screen instead of searching in place.
 */
package app.store.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;

import navigation.NavigateSafelyKt;
import tracking.AnalyticsTracker;
import androidx.navigation.fragment.NavHostFragment;
import app.store.search.StoreToSearchResultsAction;
import kotlin.text.StringsKt;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.store.StoreFragment;

public final class StoreKeyListener implements View.OnKeyListener {
    public final StoreFragment fragment;

    public StoreKeyListener(StoreFragment storeFragment) {
        this.fragment = storeFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        StoreFragment fragment = this.fragment;
        // The query is whatever value the filter view model's search-query LiveData last held.
        String query = fragment.getFilterViewModel().getSearchQuery().getValue();
        // Enter (66) on a non-blank query opens the store-front search results
        if (query != null && !StringsKt.isBlank(query) && keyEvent.getAction() == 0 && keyCode == 66) {
            AnalyticsTracker.hideKeyboard(fragment);
            String storeId = fragment.getArgs().getStoreId();
            Context context = fragment.getContext();
            // Arguments in order are: the store id from the fragment args, null, a localized title
            // quoting the query (null when the fragment has no context), the query, the args'
            // source, the literal "store", and two false flags.
            StoreToSearchResultsAction internalStoreAction = new StoreToSearchResultsAction(storeId, null,
                    context != null ? context.getString(R.string.store_search_results_store_front_quotation_title, query)
                    : null, query, fragment.getArgs().getSource(), "store", false, false);
            NavigateSafelyKt.navigateSafely(NavHostFragment.findNavController(fragment), internalStoreAction);
        } else if (keyEvent.getAction() != 1) {
            // Back (4) on key down, or D-pad down (20), leaves the screen
            if ((keyEvent.getAction() != 0 || keyCode != 4) && keyCode != 20) {
                // Key-up events skip this check and return true; any key other than Back key-down
                // or D-pad down returns false.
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

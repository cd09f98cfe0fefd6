/*
 * Submits the global search fragment's current query when Enter is pressed in the search field,
 * hiding the keyboard first and tagging the search source as the search bar. The query is read
 * from the view model's query state on each key event, not from the view's text.
 */
package app.search2;

import android.view.KeyEvent;
import android.view.View;

import kotlin.text.StringsKt;
import tracking.AnalyticsTracker;
import com.ixdabex.honeyandroid.sdata.SDataSearchSource;
import com.ixdabex.honeyandroid.ui.search.GlobalSearchFragment;

public final class SearchKeyListener implements View.OnKeyListener {
    public final GlobalSearchFragment fragment;

    public SearchKeyListener(GlobalSearchFragment globalSearchFragment) {
        this.fragment = globalSearchFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        GlobalSearchFragment fragment = this.fragment;
        String query = fragment.getViewModel().getService().getQueryState().getValue();
        // Stays false unless the submit branch runs, so the view handles every other event itself.
        boolean handled = false;
        // Submit a non-blank query on Enter key-down (ACTION_DOWN = 0, KEYCODE_ENTER = 66)
        if ((query == null || StringsKt.isBlank(query) ? (char) 1 : (char) 0) == 0 && event.getAction() == 0 && keyCode == 66) {
            // The keyboard is hidden before submitSearch runs, so it is already closing when the
            // search starts.
            AnalyticsTracker.hideKeyboard(fragment);
            fragment.submitSearch(query, SDataSearchSource.SEARCH_BAR);
            handled = true;
        }
        // Enter key-up, other keys, and null or blank queries return false. For example, Enter on
        // "   " is not consumed and the search is not submitted.
        return handled;
    }
}

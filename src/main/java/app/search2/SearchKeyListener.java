package app.search2;

import android.view.KeyEvent;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.support.NullChecks;
import app.util.StringUtils;
import com.ixdabex.honeyandroid.sdata.SDataSearchSource;
import com.ixdabex.honeyandroid.ui.search.GlobalSearchFragment;

public final class SearchKeyListener implements View.OnKeyListener {
    public final GlobalSearchFragment fragment;

    public SearchKeyListener(GlobalSearchFragment globalSearchFragment) {
        this.fragment = globalSearchFragment;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        int initialValue = GlobalSearchFragment.INITIAL_VALUE;
        GlobalSearchFragment fragment = this.fragment;
        NullChecks.checkParameter(fragment, "this$0");
        String query = fragment.getViewModel().searchState.query.currentValue();
        // Other keys, key-up events and null or blank queries return false, so the view's default
        // key handling still runs.
        boolean handled = false;
        // Submit a non-blank query on Enter key-down (ACTION_DOWN = 0, KEYCODE_ENTER = 66)
        if ((query == null || StringUtils.isBlank(query) ? (char) 1 : (char) 0) == 0 && event.getAction() == 0 && keyCode == 66) {
            // Analytics are recorded before submitting. Returning true consumes the Enter press,
            // so one press submits once.
            AnalyticsTracker.track(fragment);
            fragment.submitSearch(query, SDataSearchSource.SEARCH_BAR);
            handled = true;
        }
        return handled;
    }
}

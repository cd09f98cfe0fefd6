/*
 * Handles the two items of the cashback terms popup menu. view_terms opens the localized terms
 * page in the in-app web activity with a titled app bar. view_exclusions hands the terms' custom
 * restrictions to the view's restrictions handler.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.res.Resources;
import android.view.MenuItem;
import android.widget.PopupMenu;

import analytics.Analytics;
import tracking.AnalyticsTracker;

import cashback.model.CashBackTerms;

import com.ixdabex.android.cashbackstores.internal.ui.shared.terms.TermsMenuButtonView;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.sharedui.internal.web.HoneyWebActivity;

import java.util.Locale;

public final class TermsMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final TermsMenuButtonView termsView;
    public final CashBackTerms viewModel;

    public TermsMenuItemClickListener(TermsMenuButtonView termsMenuButtonView, CashBackTerms cashBackTerms) {
        this.termsView = termsMenuButtonView;
        this.viewModel = cashBackTerms;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TermsMenuButtonView termsView = this.termsView;
        CashBackTerms viewModel = this.viewModel;
        int itemId = menuItem.getItemId();
        // Both matched items return true to mark the click as consumed.
        if (itemId == R.id.view_terms) {
            Intent intent = new Intent(termsView.getContext(), HoneyWebActivity.class);
            AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
            // The default locale's language code is placed in the URL path, so the page follows
            // the device language.
            String language = Locale.getDefault().getLanguage();
            intent.putExtra("url", "https://www.shopping.example/" + language + "/terms?text");
            Resources resources = termsView.getContext().getResources();
            String title;
            if (resources == null) {
                title = null;
            } else {
                title = resources.getString(R.string.honey_ui_web_legal_honey_terms_of_use_app_bar_title);
            }
            // If there is no resources object, the title extra is an empty string rather than
            // null.
            intent.putExtra("webViewTitle", title == null ? "" : title);
            termsView.getContext().startActivity(intent);
        } else {
            // Any other item id returns false, so the menu falls back to its default handling.
            if (itemId != R.id.view_exclusions) {
                return false;
            }
            termsView.getRestrictionsHandler().invoke(viewModel.getCustomRestrictions());
        }
        return true;
    }
}

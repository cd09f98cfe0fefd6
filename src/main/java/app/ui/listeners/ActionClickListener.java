/*
 * Click handler that serves seven actions. The action id picks a branch, and each branch casts the
 * target and argument to the types it needs, so the three constructor values must be built as a
 * matching set. The branches open a terms popup menu, dismiss a web-view dialog, explain the
 * average-savings figure in a dialog, run a rewards footer's secondary action and open terms in a
 * browser, open a store collection, and rerun a search with a corrected query on two different
 * search screens.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatDialog;

import app.checkout.observers.DialogClickListener;
import app.coupon2.NorbeRaView;
import app.coupon2.CouponItem;
import kotlin.jvm.functions.Function0;
import app.coupon2.FormattedDiscountMapper;
import kotlin.Lazy;
import kotlin.Unit;
import app.store.ui.ExploreCollectionItem;
import app.store.ui.StoreCarouselView;
import app.messages.ErrorMessages;

import com.ixdabex.android.cashbackstores.internal.ui.shared.terms.TermsMenuButtonView;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.inappbrowser.genericBrowser.GenericBrowserActivity;
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment;
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment;

import cashback.model.CashBackTerms;
import popupwebview.PopUpWebViewDialogFragment;
import rewards.footer.RewardsFooterView;
import rewards.footer.RewardsFooterViewModel;
import app.reward.ui.RewardIconSelector;
import app.repository.HoneyUrls;

import java.util.Locale;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 is the terms menu, 1 the dialog dismiss, 2 the savings dialog, 3 the rewards footer, 4 the
     * carousel and 5 the global search correction; any other id is the store search correction.
     */
    public final int actionId;
    public final Object target;
    public final Object argument;

    public ActionClickListener(int mode, Object object, Object object2) {
        this.actionId = mode;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.actionId;
        Object argument = this.argument;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    TermsMenuButtonView termsView = (TermsMenuButtonView) target;
                    CashBackTerms viewModel = (CashBackTerms) argument;
                    PopupMenu menu = new PopupMenu(view.getContext(), view);
                    // The menu is inflated from terms_menu, and TermsMenuItemClickListener then
                    // handles its view_terms and view_exclusions items.
                    menu.getMenuInflater().inflate(R.menu.terms_menu, menu.getMenu());
                    menu.setOnMenuItemClickListener(new TermsMenuItemClickListener(termsView, viewModel));
                    menu.show();
                    return;
                }
            case 1:
                {
                    PopUpWebViewDialogFragment fragment = (PopUpWebViewDialogFragment) target;
                    AlertDialog dialog = (AlertDialog) argument;
                    // The dialog passed as the argument is handed to the fragment's own onDismiss,
                    // as if the dialog had been dismissed.
                    fragment.onDismiss(dialog);
                    return;
                }
            case 2:
                {
                    NorbeRaView headerView = (NorbeRaView) target;
                    Context context = (Context) argument;
                    // If there is no view model, the click does nothing.
                    CouponItem viewModel = (CouponItem) headerView.getViewModel();
                    if (viewModel != null) {
                        // The dialog shows only when discount text is present and a coupon value
                        // exists.
                        Boolean visible = viewModel.getDiscountText().getValue() != null;
                        if (visible == null ? Boolean.FALSE : visible) {
                            // The coupon value LiveData must hold a Float; any other Number type
                            // throws on the cast.
                            Number average = (Float) viewModel.getCouponValue().getValue();
                            if (average != null) {
                                float floatValue = average.floatValue();
                                String message;
                                // A positive average is formatted by FormattedDiscountMapper into
                                // the message; zero or a negative value uses the default sentence
                                // instead.
                                if (floatValue > 0.0F) {
                                    message = context.getResources()
                                            .getString(R.string.iab_savings_header_shoppers_saved_an_average,
                                            new FormattedDiscountMapper().invoke(floatValue));
                                } else {
                                    message = context.getResources()
                                            .getString(R.string.iab_savings_header_shoppers_saved_an_average_default);
                                }
                                androidx.appcompat.app.AlertDialog.Builder builder =
                                        new androidx.appcompat.app.AlertDialog.Builder(context);
                                builder.setTitle(R.string.iab_checkout_savings_header_coupons_at_this_store);
                                androidx.appcompat.app.AlertDialog.Builder params = builder;
                                params.setMessage(message);
                                params.setCancelable(true);
                                // The positive button uses DialogClickListener(1), and because the
                                // dialog is cancelable, the back key also closes it.
                                builder.setPositiveButton(R.string.iab_checkout_savings_header_got_it, new DialogClickListener(1));
                                builder.show();
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    RewardsFooterView footerView = (RewardsFooterView) target;
                    Context context = (Context) argument;
                    RewardsFooterViewModel viewModel = (RewardsFooterViewModel) footerView.getViewModel();
                    if (viewModel != null) {
                        // The footer's secondary action runs first, if both the model and the
                        // action are set, before the terms page is opened.
                        Function0<Unit> secondaryAction = viewModel.getSecondaryAction();
                        if (secondaryAction != null) {
                            secondaryAction.invoke();
                        }
                    }
                    // The view model is read again, so if the secondary action swapped the model,
                    // the new one is used to build the URL.
                    RewardsFooterViewModel footerViewModel = (RewardsFooterViewModel) footerView.getViewModel();
                    if (footerViewModel != null) {
                        RewardIconSelector settings = (RewardIconSelector) footerViewModel.getRewardsServiceLazy().getValue();
                        boolean supported = settings.isUnitedStates();
                        Lazy coreService = footerViewModel.getCoreServiceLazy();
                        String url;
                        // A supported payout shows the rewards program terms, otherwise the localized general terms
                        if (supported) {
                            ((HoneyUrls) coreService.getValue()).getClass();
                            url = "https://www.payments.example/us/webapps/mpp/ua/rewards-program-tnc";
                        } else {
                            ((HoneyUrls) coreService.getValue()).getClass();
                            // The default locale's language code becomes the path segment before
                            // /terms; for example, "fr" gives a French terms path.
                            String language = Locale.getDefault().getLanguage();
                            url = String.join("", "https://www.shopping.example/", language, "/terms?text");
                        }
                        if (url != null) {
                            // The URL goes to GenericBrowserActivity as the "url" extra, started
                            // from the argument context.
                            Intent intent = new Intent(context, GenericBrowserActivity.class);
                            intent.putExtra("url", url);
                            context.startActivity(intent);
                        }
                    }
                    return;
                }
            case 4:
                {
                    StoreCarouselView carouselView = (StoreCarouselView) target;
                    ExploreCollectionItem item = (ExploreCollectionItem) argument;
                    // Navigation to the item's directory happens before the click is tracked.
                    carouselView.navigateToDirectory(item.getRecipeId());
                    carouselView.trackCarouselClick();
                    return;
                }
            case 5:
                {
                    GlobalSearchResultsFragment fragment = (GlobalSearchResultsFragment) target;
                    String spellCorrectedQuery = (String) argument;
                    // The page view is logged with both the original and the corrected query,
                    // before the recent-search list and the search itself switch to the
                    // correction.
                    fragment.logSearchResultPageView(fragment.getSearchQuery(), spellCorrectedQuery);
                    fragment.updateRecentSearch(spellCorrectedQuery);
                    fragment.performSearch(spellCorrectedQuery);
                    return;
                }
            default:
                {
                    StoreSearchResultsFragment fragment = (StoreSearchResultsFragment) target;
                    String correctedQuery = (String) argument;
                    // The search reruns with the corrected query and the same false, null, false
                    // arguments that SearchKeyListener's Enter path passes.
                    fragment.startSearch(correctedQuery, false, null, false);
                    return;
                }
        }
    }
}

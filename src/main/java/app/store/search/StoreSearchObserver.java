/*
 * Observer for the store search results screen that, depending on kind, reacts to
 * feedback-intercept reasons or to store updates. Kind 0 maps a FeedbackInterceptReason to a
 * filter-button tooltip or one of three feedback dialogs, then resets the intercept view model.
 * Every other kind treats the value as a StoreFragment2 and refreshes the search hint and store
 * title. The value's runtime type must match the kind, or the cast throws.
 */
package app.store.search;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.lifecycle.Observer;

import app.databinding.SearchResultsBinding;
import app.deals.mapping.CouponUtils;
import app.store2.StoreFragment2;
import app.support.Tooltips;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment;
import com.skydoves.balloon.Balloon;

import feedback.FeedbackInterceptReason;
import feedback.FeedbackInterceptViewModel;

public final class StoreSearchObserver implements Observer {
    public final StoreSearchResultsFragment fragment;
    /**
     * 0 selects the feedback-intercept branch; any other value selects the store-update branch.
     */
    public final int kind;

    public StoreSearchObserver(StoreSearchResultsFragment storeSearchResultsFragment, int i) {
        this.kind = i;
        this.fragment = storeSearchResultsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        StoreSearchResultsFragment storeSearchResultsFragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    FeedbackInterceptReason feedbackInterceptReason = (FeedbackInterceptReason) value;
                    // A null reason skips both the UI and the reset below.
                    if (feedbackInterceptReason != null) {
                        switch (feedbackInterceptReason) {
                            case FIND_FILTER_BUTTON:
                                {
                                    // FIND_FILTER_BUTTON points the user at the filter bar with a
                                    // tooltip rather than a dialog.
                                    Context context = storeSearchResultsFragment.getContext();
                                    // With no context, no tooltip is shown, but the break still
                                    // reaches the reset below, so the reason is consumed.
                                    if (context == null) {
                                        break;
                                    }
                                    String string = context.getResources()
                                            .getString(R.string.store_search_results_search_feedback_filter_button_tooltip_text);
                                    // The balloon is kept on the fragment, and the click listener
                                    // is later attached to what getBalloon returns rather than to
                                    // this local.
                                    Balloon balloon = Tooltips.createBalloon(context, string); storeSearchResultsFragment.setBalloon(balloon);
                                    View anchor = storeSearchResultsFragment.getBinding().filterBar.divider;
                                    // The balloon is anchored below the filter bar's divider view.
                                    balloon.showAlignBottom(anchor);
                                    Balloon shownBalloon = storeSearchResultsFragment.getBalloon();
                                    if (shownBalloon != null) {
                                        // A method reference to invoke turns the listener object
                                        // into Balloon's click callback.
                                        shownBalloon.setOnBalloonClickListener(new BalloonDismissClickListener(storeSearchResultsFragment)::invoke);
                                    }
                                    break;
                                }
                            case FIND_STORE:
                                {
                                    Context context = storeSearchResultsFragment.getContext();
                                    if (context != null) {
                                        Resources resources = context.getResources();
                                        if (resources != null) {
                                            String string = resources.getString(R.string.store_search_results_search_feedback_search_find_store_dialog_description);
                                            // Each dialog branch checks the context, resources and
                                            // string for null and silently skips the dialog on any
                                            // miss.
                                            if (string != null) {
                                                // The true flag is passed only for FIND_STORE;
                                                // IRRELEVANT_SEARCH and OTHER pass false.
                                                storeSearchResultsFragment.showFeedbackDialog(string, true);
                                            }
                                        }
                                    }
                                    break;
                                }
                            case IRRELEVANT_SEARCH:
                                {
                                    Context context = storeSearchResultsFragment.getContext();
                                    if (context != null) {
                                        Resources resources = context.getResources();
                                        if (resources != null) {
                                            String string = resources.getString(R.string.store_search_results_search_feedback_search_irrelevant_dialog_description);
                                            if (string != null) {
                                                storeSearchResultsFragment.showFeedbackDialog(string, false);
                                            }
                                        }
                                    }
                                    break;
                                }
                            case OTHER:
                                {
                                    Context context = storeSearchResultsFragment.getContext();
                                    if (context != null) {
                                        Resources resources = context.getResources();
                                        if (resources != null) {
                                            String string = resources.getString(R.string.store_search_results_search_feedback_other_feedback_dialog_description);
                                            if (string != null) {
                                                storeSearchResultsFragment.showFeedbackDialog(string, false);
                                            }
                                        }
                                    }
                                    break;
                                }
                            // Reasons not listed here show nothing but are still cleared below.
                            default:
                                break;
                        }
                        // Clear the handled intercept so it is not shown again
                        FeedbackInterceptViewModel interceptViewModel = storeSearchResultsFragment.getInterceptViewModel();
                        // All three parts of the intercept state are reset: the selected reason,
                        // the event LiveData and the pending reason field. setValue needs the main
                        // thread, which is where LiveData observers are called.
                        interceptViewModel.selectedReason.setValue(null);
                        interceptViewModel.getMutableEvent().setValue(null);
                        interceptViewModel.pendingReason = null;
                    }
                    return;
                }
            default:
                {
                    // Non-zero kinds expect a StoreFragment2; a null value is passed on unchanged
                    // to getStoreName and updateStoreTitle.
                    StoreFragment2 storeFragment2 = (StoreFragment2) value;
                    SearchResultsBinding binding = storeSearchResultsFragment.getBinding();
                    Resources resources = storeSearchResultsFragment.getResources();
                    // The store name fills the single format slot of the hint string.
                    Object[] formatArgs = new Object[1];
                    formatArgs[0] = CouponUtils.getStoreName(storeFragment2);
                    // The formatted hint is set on the binding as the search text, so the hint
                    // names the current store.
                    binding.setSearchText(resources.getString(R.string.store_search_results_search_text_input_hint, formatArgs));
                    // The store title is refreshed after the hint, using the same StoreFragment2.
                    storeSearchResultsFragment.updateStoreTitle(storeFragment2);
                    return;
                }
        }
    }
}

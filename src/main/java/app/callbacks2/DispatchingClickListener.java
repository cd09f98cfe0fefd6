/*
 * A single click listener carries a kind code, a target and a payload, and on each click chooses a
 * branch by kind, casts target and payload to the types that branch expects, and calls into them.
 * Kinds 0 to 5 each have their own branch. Any other value, including negatives, falls to the
 * default branch, which treats target as a StoreSearchResultsFragment. The constructor stores the
 * three values without checking them. A kind that does not match the stored objects therefore
 * fails only at click time, as a ClassCastException or as the exception Intrinsics throws for a
 * required null value.
 */
package app.callbacks2;

import android.view.View;

import app.feedback2.ThumbsFeedbackDialog;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import app.sizefilter.SizeMenuAdapter;
import app.store.ui.ExploreCollectionItem;
import app.store.ui.StoreCarouselView;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.ixdabex.android.cashbackstores.views.CashBackStoresCarousel;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.api.honey.model.SizeMenu;
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction;
import com.ixdabex.honeyandroid.sdata.events.AppPreferenceOnboarding;
import com.ixdabex.honeyandroid.ui.search.results.GlobalSearchResultsFragment;
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.categorySelect.OnboardingCategorySelectionFragment;
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment;

import cashback.model.CashBackCarousel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import analytics.SdataTracker;

import java.util.List;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Branch selector read on every click; it must agree with the runtime types of target and
     * payload or the casts in onClick throw.
     */
    public final int kind;
    /**
     * Object the chosen branch calls into; in kind 3 it is the callback itself, in kind 5 the
     * holder of selected category ids.
     */
    public final Object target;
    /**
     * Per-branch argument, for example the carousel data in kind 0, the review info in kind 1, or
     * the corrected query string in kind 4 and the default branch.
     */
    public final Object payload;

    public DispatchingClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CashBackStoresCarousel self = (CashBackStoresCarousel) target;
                CashBackCarousel carouselData = (CashBackCarousel) payload;
                int styleAttr = CashBackStoresCarousel.DEFAULT_STYLE;
                // Only self is null-checked here; carouselData goes to loadStores as it was
                // stored, null included.
                Intrinsics.checkNotNullParameter(self, "this$0");
                self.loadStores(carouselData);
                break;
            }
            case 1: {
                ThumbsFeedbackDialog self = (ThumbsFeedbackDialog) target;
                ReviewInfo reviewInfo = (ReviewInfo) payload;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // The thumbs-up event is sent before the review flow starts, so it is recorded
                // even if launching the flow throws.
                SdataTracker.fillAndSend(new AppMobileInteraction("feedback:thumbsup", null, "app000104"));
                ReviewManagerFactory.create(self.requireActivity()).launchReviewFlow(self.requireActivity(), reviewInfo);
                // The dialog is dismissed only after the review flow has been requested with the
                // same activity.
                self.dismiss();
                break;
            }
            case 2: {
                StoreCarouselView self = (StoreCarouselView) target;
                ExploreCollectionItem viewModel = (ExploreCollectionItem) payload;
                int type = StoreCarouselView.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // Navigation uses the recipe id of the bound item, and the click is tracked after
                // the navigation request.
                self.navigateToDirectory(viewModel.getRecipeId());
                self.trackCarouselClick();
                break;
            }
            case 3: {
                Function1 listener = (Function1) target;
                SizeMenu sizeMenuObject = (SizeMenu) payload;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(sizeMenuObject, "$sizeMenu");
                // The callback receives the bound SizeMenu; its return value is ignored.
                listener.invoke(sizeMenuObject);
                break;
            }
            case 4: {
                GlobalSearchResultsFragment self = (GlobalSearchResultsFragment) target;
                String correctedQuery = (String) payload;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(correctedQuery, "$correctedQuery");
                // The page view is logged first, pairing the query currently held by the fragment
                // with the correction. Only then is the correction stored as a recent search and
                // run.
                self.logSearchResultPageView(self.getSearchQuery(), correctedQuery);
                self.updateRecentSearch(correctedQuery);
                self.performSearch(correctedQuery);
                break;
            }
            case 5: {
                ObjectRef selectedCategoryIDs = (ObjectRef) target;
                OnboardingCategorySelectionFragment self = (OnboardingCategorySelectionFragment) payload;
                int index = OnboardingCategorySelectionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(selectedCategoryIDs, "$selectedCategoryIDs");
                Intrinsics.checkNotNullParameter(self, "this$0");
                // selectedCategoryIDs.element must hold a List. Any other type throws ClassCastException
                // here.
                SdataTracker.fillAndSend(new AppPreferenceOnboarding("continue", (List) selectedCategoryIDs.element, "updates_page", "app010203"));
                // The onboarding event is sent before navigating to the follow-stores screen, so
                // the event carries the selection as it stood at click time.
                NavHostFragment.findNavController(self).navigate(new ActionOnlyNavDirections(R.id.action_updates_onboarding_category_selection_to_onboarding_follow_stores));
                break;
            }
            default: {
                StoreSearchResultsFragment self = (StoreSearchResultsFragment) target;
                String correctedQuery = (String) payload;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullParameter(correctedQuery, "$correctedQuery");
                self.trackSearchEvent(self.getSearchQuery(), correctedQuery);
                // The corrected query is searched with false, null and false as the remaining
                // arguments, and the event is tracked beforehand with the fragment's current
                // query.
                self.startSearch(correctedQuery, false, null, false);
                break;
            }
        }
    }
}

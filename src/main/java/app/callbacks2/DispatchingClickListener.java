package app.callbacks2;

import android.view.View;

import app.feedback2.ThumbsFeedbackDialog;
import app.navigation.CoroutineUtils;
import app.review.KoinHolder;
import app.sizefilter.SizeMenuAdapter;
import app.store.ui.ExploreCollectionItem;
import app.store.ui.StoreCarouselView;
import app.theme.ThemeUtils;

import com.google.android.play.core.review.ReviewInfo;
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

import app.support.k_2;
import app.support.x_2;

import analytics.SdataTracker;

import java.util.List;

/**
 * One listener class serves several unrelated click targets. kind picks the branch, and target and
 * payload must match that branch's casts, or onClick throws ClassCastException.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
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
                k_2.h(self, "this$0");
                self.loadStores(carouselData);
                break;
            }
            case 1: {
                ThumbsFeedbackDialog self = (ThumbsFeedbackDialog) target;
                ReviewInfo reviewInfo = (ReviewInfo) payload;
                int value = ThumbsFeedbackDialog.INITIAL_VALUE;
                k_2.h(self, "this$0");
                // The event is sent before the review flow is launched, so it is recorded even if
                // the launch throws.
                SdataTracker.SdataTrackerStatics.fillAndSend(new AppMobileInteraction("feedback:thumbsup", null, null, 6, null));
                KoinHolder.launchReviewFlow(self.g0(), reviewInfo);
                self.d1();
                break;
            }
            case 2: {
                StoreCarouselView self = (StoreCarouselView) target;
                ExploreCollectionItem viewModel = (ExploreCollectionItem) payload;
                int type = StoreCarouselView.VIEW_TYPE;
                k_2.h(self, "this$0");
                k_2.h(viewModel, "$viewModel");
                // Navigation happens before tracking. If navigation throws, no carousel click is
                // tracked.
                self.navigateToDirectory(viewModel.recipeId);
                self.trackCarouselClick();
                break;
            }
            case 3: {
                Function1 listener = (Function1) target;
                SizeMenu sizeMenuObject = (SizeMenu) payload;
                int viewType = SizeMenuAdapter.SizeMenuViewHolder.ITEM_VIEW_TYPE;
                k_2.h(listener, "$listener");
                k_2.h(sizeMenuObject, "$sizeMenu");
                listener.invoke(sizeMenuObject);
                break;
            }
            case 4: {
                GlobalSearchResultsFragment self = (GlobalSearchResultsFragment) target;
                String correctedQuery = (String) payload;
                int pageSizeLimit = GlobalSearchResultsFragment.PAGE_SIZE_LIMIT;
                k_2.h(self, "this$0");
                k_2.h(correctedQuery, "$correctedQuery");
                // The page view is logged with searchQuery as read before updateRecentSearch and
                // performSearch run.
                self.logSearchResultPageView(self.searchQuery, correctedQuery);
                self.updateRecentSearch(correctedQuery);
                self.performSearch(correctedQuery);
                break;
            }
            case 5: {
                x_2 selectedCategoryIDs = (x_2) target;
                OnboardingCategorySelectionFragment self = (OnboardingCategorySelectionFragment) payload;
                int index = OnboardingCategorySelectionFragment.DEFAULT_INDEX;
                k_2.h(selectedCategoryIDs, "$selectedCategoryIDs");
                k_2.h(self, "this$0");
                // selectedCategoryIDs.a must hold a List. Any other type throws ClassCastException
                // here.
                SdataTracker.SdataTrackerStatics.fillAndSend(new AppPreferenceOnboarding("continue", (List) selectedCategoryIDs.a, "updates_page", null, 8, null));
                CoroutineUtils.navigate(ThemeUtils.findNavController(self), new androidx.navigation.a_2(R.id.action_updates_onboarding_category_selection_to_onboarding_follow_stores));
                break;
            }
            default: {
                // This handles every kind other than 0 to 5.
                StoreSearchResultsFragment self = (StoreSearchResultsFragment) target;
                String correctedQuery = (String) payload;
                int result = StoreSearchResultsFragment.DEFAULT_INDEX;
                k_2.h(self, "this$0");
                k_2.h(correctedQuery, "$correctedQuery");
                self.trackSearchEvent(self.searchQuery, correctedQuery);
                self.startSearch(correctedQuery, false, null, false);
                break;
            }
        }
    }
}

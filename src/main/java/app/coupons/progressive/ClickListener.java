/*
 * Click handler shared by several screens, with the constructor's variant choosing which body runs
 * and owner and context cast per variant. Variants 0 and 1 drive the apply-coupons button on two
 * checkout coupon views: when offers exist they either start a coupon run or, while one is
 * loading, ask for confirmation in a dialog whose buttons are StopApplyingListener and
 * ContinueApplyingListener built with the same variant. Variant 0 shows a tooltip balloon when
 * there are no offers. Variant 2 opens a collection's directory and sends an item-click event; any
 * other variant hands a sale carousel deal to the view holder's listener.
 */
package app.coupons.progressive;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;

import app.checkout.observers.FSRunMetadata;
import app.checkout.observers.StoreCheckoutViewModel;
import app.databinding.TermsBinding;
import databinding.IabProgressiveTestingCodesViewBinding;
import explore.CollectionViewModel;
import explore.CollectionCarouselView;
import app.savings.analytics.AbstractAnalyticsTracker;
import app.storefront.StoreDealAdapter;
import app.graphql3.StorefrontDealCollectionsQuery;
import app.welvalia.ApplyCouponsViewModel;
import app.welvalia.WelvaLiaView;
import app.text.StringResourceModel;
import app.theme.ThemeUtils;
import app.ui.explore.CarouselType;
import app.format.DensityUtils;
import analytics.SdataTracker;
import analytics2.ItemType;
import analytics2.PageType;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.coupons.progressiveWelvaLiaView.ProgressiveWelvaLiaView;
import com.ixdabex.honeyandroid.sdata.CollectionDataItem;
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview;
import com.ixdabex.honeyandroid.ui.model.ExploreCollection;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    // Selects which of the merged listener bodies runs
    public final int variant;
    /**
     * Cast per variant: ProgressiveWelvaLiaView for 0, WelvaLiaView for 1, CollectionCarouselView
     * for 2 and StoreDealAdapter.SaleCarouselViewHolder otherwise; a mismatch throws
     * ClassCastException on the first click.
     */
    public final Object owner;
    /**
     * Not always a Context: variants 0 and 1 cast it to Context, variant 2 to CollectionViewModel
     * and the rest to StorefrontDealCollectionsQuery.Collection2.
     */
    public final Object context;


    /**
     * Arguments are stored unchecked; the null checks in onClick run only when a click arrives.
     */
    public ClickListener(int i, Object obj, Object obj2) {
        this.variant = i;
        this.owner = obj;
        this.context = obj2;
    }

    /**
     * Each case ends in return, so one body runs per click, and the clicked View argument is never
     * read.
     */
    @Override
    public final void onClick(View viewComplex) {
        switch (variant) {
            case 0:
                ProgressiveWelvaLiaView progressiveWelvaLiaView = (ProgressiveWelvaLiaView) this.owner;
                Context context = (Context) this.context;
                Intrinsics.checkNotNullParameter(progressiveWelvaLiaView, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                ApplyCouponsViewModel applyCouponsViewModel = progressiveWelvaLiaView.getViewModel();
                // A view without a view model ignores the click entirely.
                if (applyCouponsViewModel != null) {
                    // Boolean.TRUE.equals treats a null hasOffers value as false, so an unset
                    // LiveData takes the tooltip path.
                    boolean hasWelvaLia = Boolean.TRUE.equals(applyCouponsViewModel.getCheckoutViewModel().getWebViewCheckoutService().getHasOffers().getValue());
                    IabProgressiveTestingCodesViewBinding binding = progressiveWelvaLiaView.getBinding();
                    if (hasWelvaLia) {
                        LiveData loadingState = applyCouponsViewModel.getLoadingState();
                        // FALSE starts a run, TRUE opens the stop dialog, and any other value,
                        // null included, leaves the click without effect.
                        boolean notLoading = Intrinsics.areEqual(loadingState.getValue(), Boolean.FALSE);
                        StoreCheckoutViewModel storeCheckoutViewModel = applyCouponsViewModel.getCheckoutViewModel();
                        if (notLoading) {
                            // The rerun flag only changes the tracked event name; the run that
                            // follows is the same.
                            if (applyCouponsViewModel.getPendingRequest().getRerun()) {
                                progressiveWelvaLiaView.trackEvent("click_rerun_apply_coupons");
                            } else {
                                progressiveWelvaLiaView.trackEvent("click_apply_coupons");
                            }
                            // The label is read before applyCoupons for the run metadata and again
                            // afterwards for onApplyCodesClicked, so each sees the text current at
                            // that moment.
                            String cta = binding.applyCoupons.getText().toString();
                            applyCouponsViewModel.applyCoupons(new FSRunMetadata(cta, true));
                            String buttonText = binding.applyCoupons.getText().toString();
                            Intrinsics.checkNotNullParameter(buttonText, "buttonText");
                            storeCheckoutViewModel.onApplyCodesClicked(buttonText, true);
                            storeCheckoutViewModel.getAnalyticsHookRepository().trackSavingsInteraction(AbstractAnalyticsTracker.SavingsAction.CLICK_APPLY_COUPONS);
                            return;
                        }
                        // Stopping is tracked as soon as the dialog opens, before any
                        // confirmation; the choice itself is tracked by the button listeners.
                        if (Intrinsics.areEqual(loadingState.getValue(), Boolean.TRUE)) {
                            progressiveWelvaLiaView.trackEvent("stop_applying_coupons");
                            storeCheckoutViewModel.getAnalyticsHookRepository().trackSavingsInteraction(AbstractAnalyticsTracker.SavingsAction.STOP_APPLY_COUPONS);
                            // Confirmation before stopping. Both buttons get variant 0 listeners,
                            // which cast owner to ProgressiveWelvaLiaView.
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                            dialogBuilder.setTitle(R.string.iab_testing_codes_sure_you_want_to_stop);
                            dialogBuilder.setMessage(R.string.iab_testing_codes_miss_out_on_savings);
                            // Cancelling with back or an outside tap closes the dialog without
                            // running either button listener, so the run continues and no choice
                            // is tracked.
                            dialogBuilder.setCancelable(true);
                            dialogBuilder.setPositiveButton(R.string.iab_testing_codes_stop_button, new StopApplyingListener(0, progressiveWelvaLiaView, applyCouponsViewModel));
                            dialogBuilder.setNegativeButton(R.string.iab_testing_codes_keep_applying_button, new ContinueApplyingListener(0, progressiveWelvaLiaView, applyCouponsViewModel));
                            dialogBuilder.show();
                            return;
                        }
                        return;
                    }
                    // The view model is fetched again here; the tooltip appears when it is null or
                    // its savings helper is not dismissed.
                    ApplyCouponsViewModel currentViewModel = progressiveWelvaLiaView.getViewModel();
                    if (currentViewModel == null || !currentViewModel.getSavingsHelper().isDismissed()) {
                        // The tooltip text comes from the theme attribute
                        // iab_tooltip_testing_codes_view_text, resolved against the view's
                        // context.
                        StringResourceModel stringResourceModel = new StringResourceModel(0, null, null, null, false, null, false, R.attr.iab_tooltip_testing_codes_view_text);
                        Context context2 = progressiveWelvaLiaView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "context");
                        Context context3 = progressiveWelvaLiaView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context3, "context");
                        String message = stringResourceModel.resolve(context3);
                        Intrinsics.checkNotNullParameter(message, "text");
                        Balloon.Builder builder = new Balloon.Builder(context2);
                        // Sizes are dp converted to pixels: a 10 dp arrow, 4 dp corners, 12 dp
                        // horizontal and 8 dp vertical padding; arrow position 0.5 centres the
                        // arrow on the anchor.
                        builder.setArrowSize(DensityUtils.dpToPx(10));
                        Intrinsics.checkNotNullParameter(ArrowOrientation.BOTTOM, "value");
                        builder.setArrowOrientation(ArrowOrientation.BOTTOM);
                        Intrinsics.checkNotNullParameter(ArrowPositionRules.ALIGN_ANCHOR, "value");
                        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
                        builder.setArrowPosition(0.5f);
                        builder.setIsVisibleArrow(true);
                        builder.setCornerRadius(DensityUtils.dpToPx(4.0f, context2));
                        builder.setAlpha(0.9f);
                        builder.setTextSize(12.0f);
                        builder.setPaddingLeft(DensityUtils.dpToPx(12));
                        builder.setPaddingRight(DensityUtils.dpToPx(12));
                        builder.setPaddingTop(DensityUtils.dpToPx(8));
                        builder.setPaddingBottom(DensityUtils.dpToPx(8));
                        builder.setText(message);
                        // Text colour, font and background come from theme attributes so the
                        // tooltip follows the active theme; if the font does not resolve,
                        // checkNotNull throws.
                        int textColorRes = ThemeUtils.resolveResourceId(context2, R.attr.iab_tooltip_text_color);
                        builder.setTextColorResource(textColorRes);
                        Typeface font = ResourcesCompat.getFont(context2, ThemeUtils.resolveResourceId(context2, R.attr.iab_tooltip_font));
                        Intrinsics.checkNotNull(font);
                        builder.setTextTypeface(font);
                        builder.setBackgroundColorResource(ThemeUtils.resolveResourceId(context2, R.attr.iab_tooltip_color));
                        BalloonAnimation skinIn = BalloonAnimation.FADE;
                        Intrinsics.checkNotNullParameter(skinIn, "value");
                        builder.setBalloonAnimation(skinIn);
                        if (skinIn == BalloonAnimation.CIRCULAR) {
                            builder.setBalloonAnimation(skinIn);
                        }
                        // The balloon is built without a lifecycle owner and shown above the graph
                        // background.
                        builder.setLifecycleOwner(null);
                        Balloon balloon = builder.build();
                        ConstraintLayout graphBackground = binding.graphBackground;
                        Intrinsics.checkNotNullExpressionValue(graphBackground, "binding.graphBackground");
                        balloon.showAlignTop(graphBackground);
                        // The click listener is attached after showing and is given the balloon
                        // itself.
                        balloon.setOnBalloonClickListener(new DismissBalloonListener(balloon));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                // Variant 1 mirrors variant 0 for WelvaLiaView, but reads the label from
                // titleText, reports events through applyCode and has no tooltip: without a view
                // model or offers the click does nothing.
                WelvaLiaView welvaLiaView = (WelvaLiaView) this.owner;
                Context context4 = (Context) this.context;
                Intrinsics.checkNotNullParameter(welvaLiaView, "this$0");
                Intrinsics.checkNotNullParameter(context4, "$context");
                ApplyCouponsViewModel applyCouponsViewModel2 = (ApplyCouponsViewModel) welvaLiaView.getViewModel();
                if (applyCouponsViewModel2 != null && Boolean.TRUE.equals(applyCouponsViewModel2.getCheckoutViewModel().getWebViewCheckoutService().getHasOffers().getValue())) {
                    LiveData loadingState2 = applyCouponsViewModel2.getLoadingState();
                    boolean notLoading2 = Intrinsics.areEqual(loadingState2.getValue(), Boolean.FALSE);
                    StoreCheckoutViewModel storeCheckoutViewModel2 = applyCouponsViewModel2.getCheckoutViewModel();
                    if (notLoading2) {
                        if (applyCouponsViewModel2.getPendingRequest().getRerun()) {
                            welvaLiaView.applyCode("click_rerun_apply_coupons");
                        } else {
                            welvaLiaView.applyCode("click_apply_coupons");
                        }
                        String cta2 = welvaLiaView.getBinding().titleText.getText().toString();
                        applyCouponsViewModel2.applyCoupons(new FSRunMetadata(cta2, true));
                        String buttonText2 = welvaLiaView.getBinding().titleText.getText().toString();
                        Intrinsics.checkNotNullParameter(buttonText2, "buttonText");
                        storeCheckoutViewModel2.onApplyCodesClicked(buttonText2, true);
                        storeCheckoutViewModel2.getAnalyticsHookRepository().trackSavingsInteraction(AbstractAnalyticsTracker.SavingsAction.CLICK_APPLY_COUPONS);
                        return;
                    }
                    if (Intrinsics.areEqual(loadingState2.getValue(), Boolean.TRUE)) {
                        // applyCode here receives the same event names that variant 0 passes to
                        // trackEvent.
                        welvaLiaView.applyCode("stop_applying_coupons");
                        storeCheckoutViewModel2.getAnalyticsHookRepository().trackSavingsInteraction(AbstractAnalyticsTracker.SavingsAction.STOP_APPLY_COUPONS);
                        AlertDialog.Builder dialogBuilder2 = new AlertDialog.Builder(context4);
                        dialogBuilder2.setTitle(R.string.iab_testing_codes_sure_you_want_to_stop);
                        dialogBuilder2.setMessage(R.string.iab_testing_codes_miss_out_on_savings);
                        dialogBuilder2.setCancelable(true);
                        // Variant 1 listeners cast owner to WelvaLiaView, matching this view.
                        dialogBuilder2.setPositiveButton(R.string.iab_testing_codes_stop_button, new StopApplyingListener(1, welvaLiaView, applyCouponsViewModel2));
                        dialogBuilder2.setNegativeButton(R.string.iab_testing_codes_keep_applying_button, new ContinueApplyingListener(1, welvaLiaView, applyCouponsViewModel2));
                        dialogBuilder2.show();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Navigates using the captured view model's recipe id, then reports the click
                // using the collection bound to the carousel's binding, which is looked up
                // separately from the captured view model.
                CollectionCarouselView collectionCarouselView = (CollectionCarouselView) this.owner;
                CollectionViewModel viewModel = (CollectionViewModel) this.context;
                Intrinsics.checkNotNullParameter(collectionCarouselView, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                collectionCarouselView.navigateToDirectory(viewModel.getRecipeId());
                TermsBinding carouselBinding = collectionCarouselView.getBinding();
                CollectionViewModel boundViewModel = carouselBinding.mViewModel;
                LiveData collectionLiveData;
                ExploreCollection exploreCollection;
                String id;
                // Any missing link from the bound view model to the collection id yields an empty
                // id instead of failing.
                if (boundViewModel == null || (collectionLiveData = boundViewModel.getCollectionLiveData()) == null || (exploreCollection = (ExploreCollection) collectionLiveData.getValue()) == null || (id = exploreCollection.getCollectionId()) == null) {
                    id = "";
                }
                // The event is labelled as a store carousel with a store-header item type,
                // whatever the collection.
                String sDataType = CarouselType.STORE_CAROUSEL.getSDataType();
                ItemType itemType = ItemType.STORE_HEADER;
                CollectionViewModel carouselViewModel = carouselBinding.mViewModel;
                LiveData carouselLiveData;
                ExploreCollection carouselCollection;
                String imageUrl;
                // A missing collection leaves the image URL null, and it is still wrapped into the
                // data item.
                if (carouselViewModel != null && (carouselLiveData = carouselViewModel.getCollectionLiveData()) != null && (carouselCollection = (ExploreCollection) carouselLiveData.getValue()) != null) {
                    imageUrl = carouselCollection.getImageUrl();
                } else {
                    imageUrl = null;
                }
                CollectionDataItem item = new CollectionDataItem(imageUrl);
                SdataTracker.fillAndSend(new Explore2CollectionPreview.ItemClick(PageType.EXPLORE_PAGE, id, "carousel", sDataType, null, null, null, item, itemType, null, "app010144"));
                return;
            default:
                // Every variant other than 0, 1 and 2 lands here: the deal is passed to the view
                // holder's listener between TRUE and FALSE.
                StoreDealAdapter.SaleCarouselViewHolder saleCarouselViewHolder = (StoreDealAdapter.SaleCarouselViewHolder) this.owner;
                StorefrontDealCollectionsQuery.Collection2 storeDeal = (StorefrontDealCollectionsQuery.Collection2) this.context;
                Intrinsics.checkNotNullParameter(saleCarouselViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(storeDeal, "$storeDeal");
                saleCarouselViewHolder.getListener().invoke(Boolean.TRUE, storeDeal, Boolean.FALSE);
                return;
        }
    }
}

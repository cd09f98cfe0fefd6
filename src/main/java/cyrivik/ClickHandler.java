/*
 * Serves as one click listener for many screens. The integer kind picks one of many actions, and
 * target is cast to the type that action expects. Each action checks the target is not null, then
 * calls item callbacks, emits events on shared flows, sends analytics, starts activities or
 * navigates. Kind and target must be paired correctly by the caller, since a mismatch only fails
 * with ClassCastException when the click happens.
 */
package cyrivik;

import androidx.navigation.fragment.NavHostFragment;

import analytics.SdataTracker;

import analytics2.ItemType;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.collections.CollectionItem;
import app.collections.ExploreCollectionCarouselView;
import app.coupons.CouponView;
import app.coupons.CouponViewModel;
import app.dialog.TermsView;
import app.inappbrowser.genericbrowser.BrowserViewModel;
import app.inappbrowser.genericbrowser.GenericBrowserFragment;
import app.livedata.LiveDataUtilsKt;
import app.lanvirio.WebViewCheckoutBottomToastView;
import app.lanvirio.WebViewCheckoutBottomToastViewModel;
import app.repository.HoneyUrls;
import app.savings.analytics.StoreData;
import app.savings.analytics.StoreEventsViewModel;
import app.ralmeto.FollowStateObserver;
import app.ralmeto.StoreDirectoryItem;
import app.ralmeto.StoreDirectoryItemView;
import app.allatra.AllaTraCardModel;
import app.allatra.AllaTraCardView;
import app.storeui.CheckoutState;
import store.followed.StoresFollowedHeaderView;
import store.followed.StoresFollowedSummaryItem;
import app.store.search.NavigateToStoreWebsiteCoroutine;
import app.ui.explore.CarouselType;
import app.ui.storecoupons.StoreCashbackItem;
import app.ui.storecoupons.StoreCouponsSummaryView;
import app.ui2.ActionGlobalToProductCollection;
import app.updates.onboarding.UpdatesOnboardingViewModel;
import app.webview.WebNavigationState;
import app.webview.WebViewModel;

import category.CategoryItemState;
import category.CategoryItemView;

import categoryfilter.CategoryFilterDialogFragment;

import com.ixdabex.honeyandroid.MainActivity;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.WebViewCheckoutBottomBarFragment;
import com.ixdabex.honeyandroid.sdata.CollectionDataItem;
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction;
import com.ixdabex.honeyandroid.sdata.events.AppPreferenceOnboarding;
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview;
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment;
import com.ixdabex.honeyandroid.ui.login.LoginFragment;
import com.ixdabex.honeyandroid.ui.model.ExploreCollection;
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingLearnMoreDialogFragment;
import com.ixdabex.honeyandroid.ui.profile.orderhistory.OrderHistoryMovedFragment;
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.OnboardingIntroFragment;
import com.ixdabex.honeyandroid.ui.store.StoreFragment;
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity;
import com.ixdabex.sharedui.internal.web.HoneyWebFragment;

import explore.StoreCarouselItemView;
import explore.StoreItem;

import kotlin.jvm.internal.Intrinsics;

import legal.LegalInfoFragment;

import login.LoginObserver;
import login.LoginViewModel;

import popupmenu.StoreMenuClickListener;

import search.message.SearchMessageItem;
import search.message.SearchMessageItemView;

import belvaren.ComparisonCardView;
import belvaren.ComparisonCardViewModel;

import kotlin.Unit;

import ui.explore.ExploreStoreCarouselItemView;
import ui.explore.StoreCarouselItem;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Chooses the switch case in onClick and never changes, so an instance always performs the
     * same action.
     */
    private final int kind;
    /**
     * Holds the view, fragment, view model or context for the chosen case; its runtime type must
     * match what that case casts to.
     */
    private final Object target;

    @Override
    public final void onClick(View view) {
        // Shared by cases 6 and 14 for the web view's app bar title; it stays null when no
        // resources are available.
        String title = null;

        // Cases 0 to 24 each expect a specific target type; every other kind, including negative
        // ones, runs the default branch.
        switch (this.kind) {
            case 0:
                CyriVikOverrideView this$0 = (CyriVikOverrideView)this.target;

                // Each case starts with this check, which throws if the target is null, before any
                // side effect.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                OverrideItem item = (OverrideItem)this$0.getViewModel();
                // A view with no bound item, or an item without a click callback, ignores the
                // click.
                if (item != null && item.onClick != null) {
                    item.onClick.invoke();
                }
                return;
            case 1:
                GenericBrowserFragment fragment1 = (GenericBrowserFragment)this.target;
                int first = GenericBrowserFragment.NO_VALUE;

                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                BrowserViewModel viewModel = fragment1.viewModel;
                // Without a view model, the uninitialized-property exception is thrown and no progress is emitted.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                } else {
                    CheckoutState checkoutState = viewModel.getState();

                    // Progress is emitted unless form-enabled is exactly FALSE, so an unset (null)
                    // value still emits; tryEmit does not suspend, and its result is ignored.
                    if (!Intrinsics.areEqual(checkoutState.getFormEnabledAlias().getValue(), Boolean.FALSE)) {
                        ((kotlinx.coroutines.flow.MutableSharedFlow) checkoutState.getProgressFlow()).tryEmit(Unit.INSTANCE);
                    }
                }
                return;
            case 2:
                WebViewCheckoutFragment fragment2 = (WebViewCheckoutFragment)this.target;
                int second = WebViewCheckoutFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The exit dialog or finish runs first; the coupon-applied event is emitted
                // afterwards and only while current store data exists.
                fragment2.showExitDialogOrFinish();
                StoreEventsViewModel storeEvents2 = fragment2.getCheckoutViewModel().getStoreEvents();
                StoreData storeData2 = storeEvents2.currentStoreData();
                if (storeData2 != null) {
                    ((kotlinx.coroutines.flow.MutableSharedFlow) storeEvents2.getCouponAppliedEvents()).tryEmit(storeData2);
                }
                return;
            case 3:
                WebViewCheckoutBottomBarFragment fragment3 = (WebViewCheckoutBottomBarFragment)this.target;
                int third = WebViewCheckoutBottomBarFragment.INITIAL_STATE;

                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                CheckoutState checkoutState3 = fragment3.getViewModel().getCheckoutViewModel().getCheckoutState();
                // Submit is emitted unless submitting is exactly FALSE, so a null value also
                // triggers it.
                if (!Intrinsics.areEqual(checkoutState3.getSubmittingAlias().getValue(), Boolean.FALSE)) {
                    ((kotlinx.coroutines.flow.MutableSharedFlow) checkoutState3.getSubmitFlow()).tryEmit(Unit.INSTANCE);
                }
                // The notification event is independent of the submit check above; it depends only
                // on whether store data is present.
                StoreEventsViewModel storeEvents3 = fragment3.getViewModel().getStoreEvents();
                StoreData storeData3 = storeEvents3.currentStoreData();
                if (storeData3 != null) {
                    ((kotlinx.coroutines.flow.MutableSharedFlow) storeEvents3.getNotificationShownEvents()).tryEmit(storeData3);
                }
                return;
            case 4:
                CouponView this$1 = (CouponView)this.target;
                int fourth = 0;

                Intrinsics.checkNotNullParameter(this$1, "this$0");
                CouponViewModel couponViewModel4 = (CouponViewModel)this$1.getViewModel();
                // A null view model or a hidden coupon makes the click do nothing.
                if (couponViewModel4 != null && !couponViewModel4.getHidden()) {
                    MutableLiveData<Boolean> busy4 = couponViewModel4.getBusy();

                    // Busy is switched on only from an explicit FALSE; a null or already true
                    // value is left unchanged.
                    if (Intrinsics.areEqual(busy4.getValue(), Boolean.FALSE)) {
                        busy4.setValue(true);
                    }
                    // The deal callback runs before analytics, so a throw from it prevents the
                    // banner-click event.
                    couponViewModel4.getOnDealClick().invoke(couponViewModel4.getStoreDeal());
                    String i = couponViewModel4.getStoreDeal().getCode();
                    StoreEventsViewModel storeEvents4 = couponViewModel4.getPayPalAnalyticsHookService();

                    storeEvents4.getClass();
                    // Throws if the deal has no code, after the deal callback has already run.
                    Intrinsics.checkNotNullParameter(i, "couponCode");

                    StoreData currentStoreData = storeEvents4.currentStoreData();
                    if (currentStoreData != null) {
                        // The event pairs the coupon code with the current store data and a fixed
                        // source label; without store data nothing is emitted.
                        storeEvents4.getBannerClickEvents().tryEmit(new StoreEventsViewModel.CouponPressedData(i, "webViewDrawer", currentStoreData));
                    }
                }
                return;
            case 5:
                WebViewCheckoutBottomToastViewModel viewModel5 = (WebViewCheckoutBottomToastViewModel)this.target;
                int fifth = 0;

                Intrinsics.checkNotNullParameter(viewModel5, "$viewModel");
                // The tap callback runs before the refresh request, so the refresh sees any state
                // the callback changed.
                viewModel5.getOnTap().invoke();
                viewModel5.requestRefresh();
                return;
            case 6:
                Context context6 = (Context)this.target;
                int sixth = 0;

                Intrinsics.checkNotNullParameter(context6, "$context");
                // Opens the terms page in the in-app web activity, passing the URL and title as
                // the extras url and webViewTitle.
                Intent sixthIntent = new Intent(context6, HoneyWebActivity.class);
                String url = HoneyUrls.INSTANCE.getTermsUrl();
                sixthIntent.putExtra("url", url);
                Resources res = context6.getResources();

                if (res != null) {
                    title = res.getString(R.string.web_legal_honey_terms_of_use_app_bar_title);
                }
                // A missing title is sent as an empty string here, unlike case 14, which can send
                // null.
                sixthIntent.putExtra("webViewTitle", title == null ? "" : title);
                context6.startActivity(sixthIntent);
                return;
            case 7:
                ExploreStoreCarouselItemView this$2 = (ExploreStoreCarouselItemView)this.target;
                int seventh = 0;

                Intrinsics.checkNotNullParameter(this$2, "this$0");
                StoreCarouselItem carouselItem7 = this$2.getBinding().item;
                // With no item bound nothing happens; otherwise the store and its carousel
                // position go to the item's store-click callback.
                if (carouselItem7 != null) {
                    Integer position7 = carouselItem7.getPosition();

                    carouselItem7.getOnStoreClick().invoke(carouselItem7.getStore(), position7);
                }
                return;
            case 8:
                ExploreCollectionCarouselView this$3 = (ExploreCollectionCarouselView)this.target;
                int eighth = 0;

                Intrinsics.checkNotNullParameter(this$3, "this$0");
                CollectionItem collectionItem8 = this$3.getBinding().collection;
                if (collectionItem8 != null) {
                    ExploreCollection collection8 = (ExploreCollection)collectionItem8.getCollectionLiveData().getValue();
                    // Both a bound collection item and a loaded collection value are required; if
                    // either is null, no analytics or navigation occurs.
                    if (collection8 != null) {
                        String collectionId = collection8.getCollectionId();
                        String sDataType = CarouselType.PRODUCT_CAROUSEL.getSDataType();
                        ItemType itemType = ItemType.HEADER;
                        CollectionDataItem dataItem = new CollectionDataItem(collection8.getImageUrl());
                        // The preview click is tracked before navigating, with the collection
                        // image URL as the data item and the header item type.
                        SdataTracker.fillAndSend(new Explore2CollectionPreview.ItemClick(analytics2.PageType.EXPLORE_PAGE, collectionId, "carousel", sDataType, null, null, null, dataItem, itemType, null, "app010144"));
                        String s = collection8.getCollectionId();
                        Intrinsics.checkNotNullParameter(s, "collectionId");
                        ActionGlobalToProductCollection navigation = new ActionGlobalToProductCollection(s, false);
                        // Navigation goes through the item's onNavigate callback, which receives
                        // the product-collection action built from the collection id.
                        collectionItem8.getOnNavigate().invoke(navigation);
                    }
                }
                return;
            case 9:
                StoreCarouselItemView this$4 = (StoreCarouselItemView)this.target;
                int ninth = StoreCarouselItemView.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(this$4, "this$0");
                StoreItem storeItem9 = this$4.getBinding().model;
                if (storeItem9 != null) {
                    // The click is tracked as SEE_ALL before the store callback runs.
                    this$4.trackItemClick(storeItem9, ItemType.SEE_ALL);
                    storeItem9.getOnStoreClick().invoke(storeItem9.getStore());
                }
                return;
            case 10:
                EmailLoginFragment fragment10 = (EmailLoginFragment)this.target;
                int tenth = 0;

                Intrinsics.checkNotNullParameter(fragment10, "this$0");
                // Only the registration variant logs a close event; the fragment navigates up in
                // both cases.
                if (Intrinsics.areEqual(fragment10.getEmailLoginViewModel().isRegistration().getValue(), Boolean.TRUE)) {
                    SdataTracker.fillAndSend(new AppMobileInteraction("close", "register_modal", "app000104"));
                }
                NavHostFragment.findNavController(fragment10).navigateUp();
                return;
            case 11:
                LoginFragment fragment11 = (LoginFragment)this.target;
                int eleventh = 0;

                Intrinsics.checkNotNullParameter(fragment11, "this$0");
                // Observation is tied to the fragment's view lifecycle, so it stops when the view
                // is destroyed; LoginObserver handles the PayPal login URL value.
                fragment11.getLoginConfig().getPaypalLoginUrl().observe(fragment11.getViewLifecycleOwner(), new LoginObserver(fragment11, 1));
                return;
            case 12:
                OnboardingLearnMoreDialogFragment this$5 = (OnboardingLearnMoreDialogFragment)this.target;
                int twelfth = OnboardingLearnMoreDialogFragment.DEFAULT_FLAGS;

                Intrinsics.checkNotNullParameter(this$5, "this$0");
                // The analytics event is sent even when the fragment has no activity and nothing
                // else happens.
                SdataTracker.fillAndSend(new AppMobileInteraction("onboarding_getstarted", "learn_more", "app000104"));
                FragmentActivity activity12 = this$5.getActivity();

                if (activity12 != null) {
                    // Restarts MainActivity with is_onboarding set, then finishes the current
                    // activity so it is not left on the back stack.
                    Intent intent12 = new Intent((Context)activity12, MainActivity.class);
                    intent12.putExtra("is_onboarding", true);
                    activity12.startActivity(intent12);
                    activity12.finish();
                }
                return;
            case 13:
                ComparisonCardViewModel viewModel13 = (ComparisonCardViewModel)this.target;
                int thirteenth = 0;

                Intrinsics.checkNotNullParameter(viewModel13, "$viewModel");
                // The click is tracked before the shop callback receives the product URL and
                // details.
                viewModel13.trackClick("app_canonical_shop_cta");
                viewModel13.getOnShopWebsiteButtonClick().invoke(viewModel13.getProductUrl(), viewModel13.getProductDetails());
                return;
            case 14:
                OrderHistoryMovedFragment fragment14 = (OrderHistoryMovedFragment)this.target;
                int fourteenth = OrderHistoryMovedFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(fragment14, "this$0");
                // The orders page opens in the same web activity as the terms page, with the title
                // resolved below.
                Intent fourteenthIntent = new Intent(fragment14.getContext(), HoneyWebActivity.class);
                String url2 = HoneyUrls.INSTANCE.getOrdersUrl();
                fourteenthIntent.putExtra("url", url2);
                Context context14 = fragment14.getContext();

                if (context14 != null) {
                    Resources res14 = context14.getResources();
                    if (res14 != null) {
                        title = res14.getString(R.string.order_history_moved_app_bar_title);
                    }
                }
                // The title is null when the fragment has no context or resources, and it is
                // passed through as null.
                fourteenthIntent.putExtra("webViewTitle", title);
                fragment14.startActivity(fourteenthIntent);
                return;
            case 15:
                SearchMessageItemView this$6 = (SearchMessageItemView)this.target;
                int fifteenth = 0;

                Intrinsics.checkNotNullParameter(this$6, "this$0");
                SearchMessageItem messageItem15 = (SearchMessageItem)this$6.getViewModel();
                if (messageItem15 != null) {
                    messageItem15.getOnClick().invoke();
                }
                return;
            case 16:
                OnboardingIntroFragment fragment16 = (OnboardingIntroFragment)this.target;
                int sixteenth = OnboardingIntroFragment.requestCode;

                Intrinsics.checkNotNullParameter(fragment16, "this$0");
                // The later choice is tracked first; the close event then emits false, and only if
                // the fragment has a view model.
                SdataTracker.fillAndSend(new AppPreferenceOnboarding("later", null, "updates_page", "app010203"));
                UpdatesOnboardingViewModel viewModel16 = fragment16.getViewModel();
                if (viewModel16 != null) {
                    viewModel16.getCloseEvents().tryEmit(false);
                }
                return;
            case 17:
                CategoryItemView this$7 = (CategoryItemView)this.target;
                int seventeenth = CategoryItemView.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(this$7, "this$0");
                CategoryItemState itemState17 = (CategoryItemState)this$7.getViewModel();
                if (itemState17 != null) {
                    MutableLiveData<Boolean> selected17 = itemState17.selected;
                    // A null selection counts as false, so the first click on an unset item
                    // selects it; for example, null becomes false here and true below.
                    Boolean b = (Boolean)selected17.getValue();
                    Boolean j = false;

                    if (b != null) {
                        j = b;
                    }
                    selected17.setValue(j == false);
                    // The toggled value is stored before onClick runs, so the callback sees the
                    // new selection.
                    itemState17.onClick.invoke(itemState17);
                }
                return;
            case 18:
                AllaTraCardView this$8 = (AllaTraCardView)this.target;
                int eighteenth = AllaTraCardView.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(this$8, "this$0");
                AllaTraCardModel cardModel18 = (AllaTraCardModel)this$8.getViewModel();
                // This click runs the card's secondary action, and only when that callback is set.
                if (cardModel18 != null && cardModel18.onSecondaryClick != null) {
                    cardModel18.onSecondaryClick.invoke();
                }
                return;
            case 19:
                StoreFragment fragment19 = (StoreFragment)this.target;
                int nineteenth = 0;

                Intrinsics.checkNotNullParameter(fragment19, "this$0");
                // No lifecycle owner on the binding means no navigation.
                LifecycleOwner lifecycleOwner19 = fragment19.getBinding().getLifecycleOwner();
                if (lifecycleOwner19 != null) {
                    // The coroutine runs in the owner's lifecycle scope, so it is cancelled when
                    // that lifecycle is destroyed.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner19), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new NavigateToStoreWebsiteCoroutine(fragment19).invoke(continuation));
                }
                return;
            case 20:
                StoreDirectoryItemView this$9 = (StoreDirectoryItemView)this.target;
                int twentieth = 0;

                Intrinsics.checkNotNullParameter(this$9, "this$0");
                // A null clicked view throws here, before any menu is built.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // The popup uses the PopupMenu style and is anchored to the clicked view.
                ContextThemeWrapper wrappedContext20 = new ContextThemeWrapper(view.getContext(), R.style.PopupMenu);
                PopupMenu popupMenu20 = new PopupMenu(wrappedContext20, view);

                popupMenu20.getMenuInflater().inflate(R.menu.store_list_item_menu, popupMenu20.getMenu());

                StoreDirectoryItem itemState20 = (StoreDirectoryItem)this$9.getViewModel();
                // Compact defaults to false when no item is bound.
                boolean b20 = itemState20 != null && itemState20.isCompact();
                LifecycleOwner lifecycleOwner20 = this$9.getBinding().getLifecycleOwner();

                if (lifecycleOwner20 != null) {
                    StoreDirectoryItem storeItem20 = (StoreDirectoryItem)this$9.getViewModel();
                    if (storeItem20 != null) {
                        LiveData isFollowed20 = storeItem20.isFollowed();

                        if (isFollowed20 != null) {
                            // observeOnce delivers a single follow-state value to
                            // FollowStateObserver together with the menu, compact flag and view.
                            // It is skipped when there is no lifecycle owner, item or follow-state
                            // data.
                            LiveDataUtilsKt.observeOnce(isFollowed20, lifecycleOwner20, new FollowStateObserver(popupMenu20, b20, this$9));
                        }
                    }
                }
                // The menu listener is set before show, so the first selection is already handled.
                popupMenu20.setOnMenuItemClickListener(new StoreMenuClickListener(this$9));

                // Show the popup; without an anchor view it cannot be shown.
                PopupMenu popupHelper20 = popupMenu20;
                boolean shown20 = true;

                if (!false) {
                    if (view == null) {
                        shown20 = false;
                    } else {
                        popupHelper20.show();
                    }
                }
                if (!shown20) {
                    throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                StoreDirectoryItem storeItem = (StoreDirectoryItem)this$9.getViewModel();
                if (storeItem != null) {
                    // The show-more interaction is tracked only after the popup has been shown.
                    storeItem.trackInteraction("show-more");
                }
                return;
            case 21:
                CategoryFilterDialogFragment fragment21 = (CategoryFilterDialogFragment)this.target;
                int twentyfirst = 0;

                Intrinsics.checkNotNullParameter(fragment21, "this$0");
                // Closes the category filter dialog without applying anything else.
                fragment21.dismiss();
                return;
            case 22:
                StoresFollowedSummaryItem viewModel22 = (StoresFollowedSummaryItem)this.target;
                int twentysecond = StoresFollowedHeaderView.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(viewModel22, "$viewModel");
                // The summary item's callback runs only when one is set.
                if (viewModel22.getOnClick() != null) {
                    viewModel22.getOnClick().invoke();
                }
                return;
            case 23:
                StoreCouponsSummaryView view23 = (StoreCouponsSummaryView)this.target;
                int twentythird = StoreCouponsSummaryView.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(view23, "this$0");
                StoreCashbackItem cashbackItem23 = (StoreCashbackItem)view23.getViewModel();
                // The cashback item's callback runs only when both the item and its callback
                // exist.
                if (cashbackItem23 != null && cashbackItem23.getOnClick() != null) {
                    cashbackItem23.getOnClick().invoke();
                }
                return;
            case 24:
                LegalInfoFragment fragment24 = (LegalInfoFragment)this.target;
                int twentyfourth = LegalInfoFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(fragment24, "this$0");
                // Dismisses the legal information dialog; nothing else is done.
                fragment24.dismiss();
                return;
            default:
                HoneyWebFragment fragment25 = (HoneyWebFragment)this.target;
                int twentyfifth = 0;

                Intrinsics.checkNotNullParameter(fragment25, "this$0");
                // The WebViewModel is scoped to the hosting activity, so this fragment shares
                // navigation state with the activity; requireActivity throws if the fragment is
                // detached.
                WebNavigationState navigationState = new ViewModelProvider(fragment25.requireActivity()).get(WebViewModel.class).getState();
                // Reload is signalled unless can-go-forward is exactly FALSE; setting Unit
                // notifies the observers of the reload value.
                if (!Intrinsics.areEqual(navigationState.getCanGoForwardValue().getValue(), Boolean.FALSE)) {
                    navigationState.getReloadValue().setValue(Unit.INSTANCE);
                }
        }
    }

    /**
     * Kind is not validated; any value above 24 selects the default branch, which expects a
     * HoneyWebFragment.
     */
    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

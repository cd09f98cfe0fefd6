/*
 * Handles clicks for many different screens through one listener: the integer kind, fixed at
 * construction, picks a branch that casts the captured target to one specific activity, fragment,
 * view or view model type and acts on it. Branches close dialogs and sheets, call callbacks held
 * by bound view models, send analytics events, start activities, or navigate with a fragment's
 * navigation controller. A kind and its target must be created as a matched pair, because each
 * branch casts without checking and a mismatch throws ClassCastException only when the click
 * happens. Nothing is shared between instances or between clicks; each call reads the two final
 * fields and, in some branches, the clicked view.
 */
package app.clicks2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.PopupMenu;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.sdata.events.AppPreferenceOnboarding;
import com.ixdabex.honeyandroid.sdata.events.Explore2GoldBannerClick;
import com.ixdabex.honeyandroid.sdata.events.SettingsInteraction;
import com.ixdabex.honeyandroid.ui.appupdates.ForcedUpdateActivity;
import com.ixdabex.honeyandroid.ui.explore.ProductGridCollectionFragment;
import com.ixdabex.honeyandroid.ui.login.LoginActivity;
import com.ixdabex.honeyandroid.ui.login.registerLegal.RegisterLegalAgreementFragment;
import com.ixdabex.honeyandroid.ui.product.ProductFragment;
import com.ixdabex.honeyandroid.ui.search.results.store.StoreInfoCardView;
import com.ixdabex.honeyandroid.ui.shared.terms.TermsSecondFormatView;
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.UpdatesOnboardingActivity;
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.storeSelect.OnboardingFollowStoresFragment;
import com.ixdabex.honeyandroid.ui.store.StoreFragment;
import com.ixdabex.honeyandroid.ui.store.directory.DirectoryStoreListFragment;
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity;

import app.adapter.DataBindingView;
import analytics.SdataTracker;
import analytics2.ItemType;
import analytics2.ModalAction;
import app.text.BindableFrameLayout;
import belvaren.ComparisonCardViewModel;
import app.ui.country.CountryNavigationItem;
import app.ui.country.CountrySettingsItemView;
import app.databinding.DetailBinding;
import app.databinding.UnderlinedButtonsBinding;
import app.databinding.SearchScreenBinding;
import app.store.doublegold.ActivateDoubleGoldActionKt;
import app.store.doublegold.ActivationState;
import app.store.doublegold.StoreDoubleGoldView;
import app.store.doublegold.StoreDoubleGoldViewModel;
import droplist.DroplistCollectionsAdapter;
import app.droplist2.DroplistEverythingItem;
import app.droplist2.DroplistEverythingItemView;
import explore.StoreCarouselItemView;
import explore.StoreItem;
import app.onboarding.stores.OnboardingFollowStoresViewModel;
import app.explore3.GoldBannerView;
import goldbanner.TermsMenuListener;
import iab.howitworks.HowItWorksDialog;
import intents.IntentUtils;
import koin.KoinHolder;
import app.ui.legal.LegalAgreementViewModel;
import app.repository.HoneyUrls;
import login.AuthScreen;
import login.LoginSharedViewModel;
import app.store2.SearchStoreFragment;
import app.ui.common2.NavTarget;
import app.lanvirio.TorteZoBottomToastView;
import app.lanvirio.WebViewCheckoutBottomToastViewModel;
import app.productsort.SortAndFilterDialogFragment;
import app.profile.ui.ProfileGoldItem;
import app.profile.ui.ProfileGoldView;
import app.coupons.WebViewCheckoutCouponsFragment;
import app.checkout.observers.StoreCheckoutViewModel;
import iab.savings.SavingsSummaryView;
import iab.savings.SavingsSummaryViewModel;
import app.search2.LabeledTextItem;
import app.search3.SearchProductItemView;
import app.search3.SearchResultItem;
import app.ralmeto.StoreDirectoryItem;
import app.ralmeto.StoreDirectoryItemView;
import app.sortsheet.StoreSortSheet;
import storefront.sale.StoreCardViewModel;
import app.store.search.StoreToCouponsAction;
import androidx.navigation.fragment.NavHostFragment;
import tracking.AnalyticsTracker;
import util.NotificationsEnabledKt;
import iab.welcome.WelcomeBottomSheet;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Shared click listener; {@code kind} selects which handler runs against the captured {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Branch selector: values 1 to 26 each have their own branch, and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on; its runtime type must match the type that branch casts to,
     * or the click throws ClassCastException.
     */
    public final Object target;

    /**
     * Nothing is checked here, so a mismatched kind and target fails only when the view is
     * clicked.
     */
    public ClickDispatcher(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Exactly one branch runs per click and each returns at once. The clicked view is used only
     * where a popup is anchored to it or its context is taken (kind 10), its selected state is
     * read (kind 12), or its enabled state is read (kind 13).
     */
    @Override
    public final void onClick(View view) {
        final var key = this.kind;
        final var value = this.target;

        switch (key) {
            case 1: {
                // Closes the how-it-works sheet; no callback or analytics event goes with it.
                com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet = (HowItWorksDialog) value;
                bottomSheet.dismiss();
                return;
            }

            case 2: {
                // Same handling as kind 1, for the welcome sheet.
                com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheetClass = (WelcomeBottomSheet) value;
                bottomSheetClass.dismiss();
                return;
            }

            case 3: {
                BindableFrameLayout savingsDetails = (SavingsSummaryView) value;

                // The view model is read once for the checkout callback and again for the savings
                // event. Each step is skipped on its own when the model or its member is null, so
                // either one can run without the other.
                var summaryModel = (SavingsSummaryViewModel) savingsDetails.getViewModel();
                if (summaryModel != null) {
                    var loadSavings = summaryModel.onReturnToCheckout;
                    if (loadSavings != null) {
                        loadSavings.invoke();
                    }
                }

                var eventsModel = (SavingsSummaryViewModel) savingsDetails.getViewModel();
                if (eventsModel != null) {
                    var viewSavings = eventsModel.storeEvents;
                    if (viewSavings != null) {
                        // The fixed label identifies this click in the savings events.
                        viewSavings.onSavingsLinkPressed("click_return_to_checkout");
                    }
                }
                return;
            }

            case 4: {
                var savingsView = (WebViewCheckoutCouponsFragment) value;

                // The flag is compared with Boolean.FALSE through Objects.equals, so a null value
                // or true does nothing; only an explicit false reaches the emit.
                Object liveValue = savingsView.getSharedViewModel().getCouponsEnabledLive().getValue();
                Boolean fallback = Boolean.FALSE;

                if (Objects.equals(liveValue, fallback)) {
                    StoreCheckoutViewModel viewModel = savingsView.getSharedViewModel();
                    Boolean currentEnabled = (Boolean) savingsView.getSharedViewModel().getCouponsEnabledLive().getValue();
                    // The flag is read again, and a null falls back to false, so a primitive
                    // boolean is emitted.
                    boolean enabled = currentEnabled != null ? currentEnabled : fallback;
                    // tryEmit does not suspend; if the flow cannot take the value without
                    // suspending, it returns false and this click is not delivered.
                    viewModel.getApplyCodesClickFlow().tryEmit(enabled);
                }
                return;
            }

            case 5: {
                BindableFrameLayout toastView = (TorteZoBottomToastView) value;

                // The tap callback runs before the refresh request, and each is skipped on its own
                // when the view model or callback is absent.
                var logViewModel = (WebViewCheckoutBottomToastViewModel) toastView.getViewModel();
                if (logViewModel != null) {
                    var callback = logViewModel.getOnTap();
                    if (callback != null) {
                        callback.invoke();
                    }
                }

                var refreshViewModel = (WebViewCheckoutBottomToastViewModel) toastView.getViewModel();
                if (refreshViewModel != null) {
                    refreshViewModel.requestRefresh();
                }
                return;
            }

            case 6: {
                var forcedUpdateActivity = (ForcedUpdateActivity) value;
                var fragmentManager = forcedUpdateActivity.getSupportFragmentManager();
                Uri playStoreUri = Uri.parse("market://details?id=com.example.app");

                // When no intent is returned for the market URI, the click does nothing.
                Intent goToPlayStore = IntentUtils.resolveIntent(forcedUpdateActivity, fragmentManager, playStoreUri);

                if (goToPlayStore == null) {
                    return;
                }

                // The returned intent is copied into a new Intent before the activity starts.
                forcedUpdateActivity.startActivity(new Intent(goToPlayStore));
                return;
            }

            case 7: {
                var addViewHolder = (DroplistCollectionsAdapter.AddItemViewHolder) value;
                var callbacks = addViewHolder.getCallbacks();
                // The click only closes the add row through the holder's callbacks; the holder
                // supplies no data.
                callbacks.onClose();
                return;
            }

            case 8: {
                var droplistView = (DroplistEverythingItemView) value;

                // The item bound to the row is read. With no item or no click callback nothing
                // happens; otherwise the callback receives a fixed source label.
                DroplistEverythingItem boundDroplist = droplistView.getBinding().item;
                if (boundDroplist != null) {
                    var onClick = boundDroplist.getOnItemClick();
                    if (onClick != null) {
                        onClick.invoke("allDroplistItems");
                    }
                }
                return;
            }

            case 9: {
                var collectionFragment = (ProductGridCollectionFragment) value;
                collectionFragment.onFilterDismissed();
                return;
            }

            case 10: {
                var goldView = (GoldBannerView) value;

                // The menu is anchored to the clicked view, not to the banner, and its item clicks
                // go to a listener that wraps the banner.
                var popupMenu = new PopupMenu(view.getContext(), view);
                var anchorMenu = popupMenu.getMenuInflater();
                anchorMenu.inflate(R.menu.terms_menu, popupMenu.getMenu());

                var listener = new TermsMenuListener(goldView);
                popupMenu.setOnMenuItemClickListener(listener);
                popupMenu.show();

                // The analytics event is sent right after the menu is shown, whether or not an
                // item is later chosen.
                var action = ModalAction.TERMS_APPLY.getValue();
                var completeHandler = new Explore2GoldBannerClick(action, "app010151");

                SdataTracker.fillAndSend(completeHandler);
                return;
            }

            case 11: {
                var carouselView = (StoreCarouselItemView) value;

                // A row with no bound model ignores the click; otherwise the click is tracked
                // before the store callback receives the store.
                StoreItem storeItem = carouselView.getBinding().model;
                if (storeItem != null) {
                    carouselView.trackItemClick(storeItem, ItemType.ITEM_CARD);
                    storeItem.getOnStoreClick().invoke(storeItem.getStore());
                }
                return;
            }

            case 12: {
                var doubleGoldView = (StoreDoubleGoldView) value;

                // The clicked view's selected state picks the action: unselected starts
                // activation, selected opens the store.
                boolean isSelected = view.isSelected();
                DetailBinding bindingObj = doubleGoldView.getBinding();

                if (!isSelected) {
                    StoreDoubleGoldViewModel storeVm = bindingObj.viewModel;
                    if (storeVm != null) {
                        StoreDoubleGoldView.trackItemClick(storeVm, ItemType.CTA_ACTIVATE_BUTTON);
                        // The state is set to ACTIVATING before the coroutine starts, so the view
                        // model shows the pending request at once.
                        storeVm.setActivationState(ActivationState.ACTIVATING);

                        // Activation runs in the lifecycle scope of the binding's owner, so it is
                        // cancelled when that lifecycle is destroyed; with no owner it is not
                        // launched.
                        var lifecycleOwner = bindingObj.getLifecycleOwner();
                        if (lifecycleOwner != null) {
                            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                    (s, c) -> ActivateDoubleGoldActionKt.activateDoubleGoldAction(doubleGoldView, storeVm, c));
                        }
                    }
                } else {
                    StoreDoubleGoldViewModel storeVm = bindingObj.viewModel;
                    if (storeVm != null) {
                        StoreDoubleGoldView.trackItemClick(storeVm, ItemType.CTA_BUTTON);
                        var clickListener = storeVm.getOnStoreClick();
                        var idValue = storeVm.getStore();
                        clickListener.invoke(idValue);
                    }
                }
                return;
            }

            case 13: {
                var registerFragment = (RegisterLegalAgreementFragment) value;

                // A disabled button ignores the click entirely.
                if (view.isEnabled()) {
                    UnderlinedButtonsBinding bindingLegal = registerFragment.getBinding();
                    // The checkbox state is reported as a settings event and then stored as the
                    // insider-deals preference, both before the auth submit.
                    boolean usersChecked = bindingLegal.checkBox.isChecked();
                    var userEmail = new SettingsInteraction("emailSubscribeInsiderDeals", usersChecked);

                    SdataTracker.fillAndSend(userEmail);

                    var repository = registerFragment.getLegalViewModel();
                    repository.getUserRepository().setInsiderDealsEnabled(usersChecked);

                    var loginViewModel = registerFragment.getAuthViewModel();
                    loginViewModel.submit();

                    Activity activity = registerFragment.getActivity();
                    if (activity != null) {
                        Activity resultActivity = registerFragment.getActivity();
                        // -1 is Activity.RESULT_OK. The result carries the activity's own launch
                        // intent, and the activity finishes right after.
                        activity.setResult(-1, resultActivity != null ? resultActivity.getIntent() : null);
                    }

                    Activity finalActivity = registerFragment.getActivity();
                    if (finalActivity != null) {
                        finalActivity.finish();
                    }
                }
                return;
            }

            case 14: {
                var productFragment = (ProductFragment) value;

                Context contextProduct = productFragment.getContext();
                if (contextProduct != null) {
                    // Logged-out users are sent through the sign-in launcher, with extras naming
                    // the destination and the login source; logged-in users get the product dialog
                    // directly. A fragment with no context ignores the click.
                    if (!productFragment.getViewModel().getUserRepository().isLoggedIn()) {
                        var intentLogin = new Intent(contextProduct, LoginActivity.class);
                        intentLogin.putExtra("target_directions", (Parcelable) NavTarget.ADD_TO_DROPLIST);
                        intentLogin.putExtra("login_source", AuthScreen.PRODUCT_DETAIL.getValue());

                        productFragment.getSignInLauncher().launch(intentLogin);
                    } else {
                        productFragment.showProductDialog();
                    }
                }
                return;
            }

            case 15: {
                var compareViewModel = (ComparisonCardViewModel) value;

                var analyticEvent = "app_canonical_see_more_details_cta";
                // The click is tracked before the details callback receives the product URL.
                compareViewModel.trackClick(analyticEvent);

                var link = compareViewModel.getOnSeeMoreDetailsClick();
                var url = compareViewModel.getProductUrl();
                link.invoke(url);
                return;
            }

            case 16: {
                var filterDialogFragment = (SortAndFilterDialogFragment) value;

                // On the first page the dialog closes, otherwise it steps back one page
                int currentPage = filterDialogFragment.getCurrentPage();
                if (currentPage == 0) {
                    filterDialogFragment.dismiss();
                } else {
                    var viewPager = filterDialogFragment.getViewPager();
                    // For example, on page 2 the pager moves to page 1.
                    viewPager.setCurrentItem(currentPage - 1);
                }
                return;
            }

            case 17: {
                com.google.android.material.bottomsheet.BottomSheetDialogFragment sheetStore = (StoreSortSheet) value;
                sheetStore.dismiss();
                return;
            }

            case 18: {
                DataBindingView profileGold = (ProfileGoldView) value;

                // Nothing happens when the view has no bound item or the item has no view-all
                // callback.
                var profileItem = (ProfileGoldItem) profileGold.getViewModel();
                if (profileItem != null) {
                    var viewAllLink = profileItem.getOnViewAll();
                    if (viewAllLink != null) {
                        viewAllLink.invoke();
                    }
                }
                return;
            }

            case 19: {
                DataBindingView settingsView = (CountrySettingsItemView) value;

                // The country row's navigation runs only when both the bound item and its
                // navigation callback are present.
                var countryData = (CountryNavigationItem) settingsView.getViewModel();
                if (countryData != null) {
                    var clickAction = countryData.getNavigation();
                    if (clickAction != null) {
                        clickAction.invoke();
                    }
                }
                return;
            }

            case 20: {
                DataBindingView searchView = (SearchProductItemView) value;

                SearchResultItem productSearchData = (SearchResultItem) searchView.getViewModel();
                if (productSearchData != null) {
                    // The callback runs only when the item has a non-null label and a click
                    // callback, and it receives the whole item, not the label.
                    String productId = productSearchData.getLabel();
                    if (productId != null && productSearchData.getOnClick() != null) {
                        productSearchData.getOnClick().invoke(productSearchData);
                    }
                }
                return;
            }

            case 21: {
                var cardView = (StoreInfoCardView) value;

                // An unbound card ignores the click; otherwise the shop callback receives the
                // store ID of the bound card.
                StoreCardViewModel storeCard = cardView.getBinding().mViewModel;
                if (storeCard != null) {
                    String storeId = storeCard.getStore().getStoreId();
                    storeCard.getShopStoreClickListener().invoke(storeId);
                }
                return;
            }

            case 22: {
                View termsView = (TermsSecondFormatView) value;

                var termsIntent = new Intent(termsView.getContext(), HoneyWebActivity.class);
                // The web screen receives the terms URL and a title. The title extra is never
                // null, because a missing Resources object leaves the title as an empty string.
                termsIntent.putExtra("url", HoneyUrls.INSTANCE.getTermsUrl());

                String title = null;
                Resources resolverTerms = termsView.getContext().getResources();
                if (resolverTerms != null) {
                    title = resolverTerms.getString(R.string.web_legal_honey_terms_of_use_app_bar_title);
                }

                termsIntent.putExtra("webViewTitle", title == null ? "" : title);

                termsView.getContext().startActivity(termsIntent);
                return;
            }

            case 23: {
                var updatesActivity = (UpdatesOnboardingActivity) value;
                // Hands off to the activity's back handling instead of finishing the activity
                // directly.
                updatesActivity.onBackPressed();
                return;
            }

            case 24: {
                var filterFollowFragment = (OnboardingFollowStoresFragment) value;

                Context ctxFollow = filterFollowFragment.getContext();
                // A fragment with no context sends no event and does not navigate.
                if (ctxFollow != null) {
                    var followViewModel = filterFollowFragment.getFollowStoresViewModel();

                    // The followed store IDs are copied, in iteration order, into an ArrayList for
                    // the analytics event.
                    ArrayList<String> followedList = new ArrayList<>();
                    for (String nativeId : followViewModel.getFollowedStoreIds()) {
                        followedList.add(nativeId);
                    }

                    var eventType = "continue";
                    var screenName = "updates_page";
                    var appPreference = new AppPreferenceOnboarding(eventType, followedList, screenName, "app010203");

                    SdataTracker.fillAndSend(appPreference);

                    // When notifications are already enabled, navigation goes to the loading
                    // destination; otherwise it goes to the alerts destination.
                    if (NotificationsEnabledKt.areNotificationsEnabled(ctxFollow)) {
                        var nav = NavHostFragment.findNavController(filterFollowFragment);
                        var todoAction = new androidx.navigation.ActionOnlyNavDirections(
                                R.id.action_updates_onboarding_follow_stores_to_onboarding_loading);
                        nav.navigate(todoAction);
                    } else {
                        var nav2 = NavHostFragment.findNavController(filterFollowFragment);
                        var todoAction = new androidx.navigation.ActionOnlyNavDirections(
                                R.id.action_updates_onboarding_follow_stores_to_onboarding_alerts);
                        nav2.navigate(todoAction);
                    }
                }
                return;
            }

            case 25: {
                var storeFrag = (StoreFragment) value;
                // The store ID comes from the fragment arguments; the title stays null when the
                // fragment has no context or resources.
                String storeId = storeFrag.getArgs().getStoreId();

                String title = null;
                Context contextStore = storeFrag.getContext();
                if (contextStore != null) {
                    Resources resolverStore = contextStore.getResources();
                    if (resolverStore != null) {
                        title = resolverStore.getString(R.string.store_coupons_app_bar_title);
                    }
                }

                var toCoupons = new StoreToCouponsAction(storeId, title);

                var navStore = NavHostFragment.findNavController(storeFrag);
                // The action carries the store ID and the title to the coupons destination.
                navStore.navigate(toCoupons);
                return;
            }

            case 26: {
                var directoryFrag = (DirectoryStoreListFragment) value;

                // The keyboard is hidden and the query field loses focus before the view model is
                // told the search has closed.
                AnalyticsTracker.hideKeyboard(directoryFrag);

                SearchScreenBinding searchBinding = directoryFrag.binding;
                var editText = searchBinding.queryInput;
                editText.clearFocus();

                var directoryViewModel = directoryFrag.getViewModel();
                var callback = directoryViewModel.onSearchClosed;
                callback.invoke();
                return;
            }

            // Every kind outside 1 to 26, negative values included, lands here, so such a target
            // must be a StoreDirectoryItemView.
            default: {
                var directoryItemView = (StoreDirectoryItemView) value;

                // An unbound row ignores the click; otherwise the shop callback receives the store
                // ID and name, and the interaction is tracked after it.
                StoreDirectoryItem directoryItem = directoryItemView.getBinding().cardState;

                if (directoryItem != null) {
                    SearchStoreFragment store = directoryItem.getStore();
                    String storeId = store.getStoreId();
                    String storeName = store.getName();

                    directoryItem.getOnShopStoreClick().invoke(storeId, storeName);
                    directoryItem.trackInteraction("store-click");
                }
                return;
            }
        }
    }

}

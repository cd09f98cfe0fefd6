/*
 * A single View.OnClickListener that serves many unrelated click handlers. The int kind fixed at
 * construction selects a branch, and recipient holds the object that branch acts on, cast to the
 * type the branch expects. A mismatched kind and recipient fails with ClassCastException at click
 * time, not at construction. Kinds 0 through 28 each have their own branch. Any other value,
 * negatives included, falls to the default branch, which treats recipient as a StoreFragment. Most
 * branches read a view model or callback from the recipient, do nothing when it is null, and
 * otherwise invoke the stored lambda. A few branches send an analytics event first.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.adapter.DataBindingView;
import kotlinx.coroutines.BuildersKt;
import app.category.filter.ProductCategoryFilterDialog;
import app.checkout.observers.ErrorRetryCoroutineKt;
import app.checkout.observers.FSRunMetadata;
import app.checkout.observers.StoreCheckoutViewModel;
import app.clicks.LoginConfig;
import app.clicks.LoginResultHandler;
import app.clicks.RequestManager;
import app.clicks2.AuthToken;
import androidx.lifecycle.ViewModelKt;
import app.databinding.CollapsibleHeaderBinding;
import app.databinding.ProductTileBinding;
import app.dialog.ExclusionsDialogFragment;
import app.inappbrowser.genericbrowser.BrowserViewModel;
import app.inappbrowser.genericbrowser.GenericBrowserFragment;
import app.listitems.ActionRowView;
import app.listitems.ActionRowViewModel;
import app.login.LoginContext;
import app.onboarding.store.OnboardingStoreItemView;
import app.onboarding.store.StoreItemViewModel;
import app.lanvirio.WebViewCheckoutBottomToastView;
import app.lanvirio.WebViewCheckoutBottomToastViewModel;
import app.productTile.ProductTileViewModel;
import app.productsort.NavigationCallbacks;
import app.productsort.SortFilterAdapter;
import profilelist.ChoiceItem;
import profilelist.ProfileListItemView;
import app.prompts.PromptViewModel;
import app.savings.analytics.StoreData;
import app.savings.analytics.StoreEventsViewModel;
import app.search.observers.CollectionHeaderView;
import app.search.observers.LinkItemViewModel;
import app.search.observers.CollectionHeaderViewModel;
import app.ui.allatra.MyStoresSectionView;
import app.ui.allatra.StoreFollowedItem;
import app.store2.UsersPointsFragment;
import app.store2.UserFragment;
import melretix.MelreTixItem;
import melretix.MelreTixOverviewView;
import java.util.Objects;
import app.store.items.RetryItem;
import app.text.BindableFrameLayout;

import com.facebook.FacebookException;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.ixdabex.honeyandroid.MainActivity;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.WebViewCheckoutBottomBarFragment;
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction;
import com.ixdabex.honeyandroid.sdata.events.AppPreferenceOnboarding;
import com.ixdabex.honeyandroid.sdata.events.UserSavings;
import com.ixdabex.honeyandroid.ui.components.CollapsibleHeader;
import com.ixdabex.honeyandroid.ui.components.product.productTile.ProductTileView;
import com.ixdabex.honeyandroid.ui.login.LoginFragment;
import com.ixdabex.honeyandroid.ui.login.registerLegal.RegisterLegalAgreementFragment;
import com.ixdabex.honeyandroid.ui.shared.terms.TermsSecondFormatView;
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.UpdatesOnboardingActivity;
import com.ixdabex.honeyandroid.ui.store.StoreFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import analytics.NavTab;
import analytics.SdataTracker;
import analytics2.SavingsMetric;
import login.AuthScreen;
import login.LoginSharedViewModel;
import iab.howitworks.HowItWorksFragment;
import iab.savings.SavingsSummaryView;
import iab.savings.SavingsSummaryViewModel;
import feedback.FeedbackButtonView;
import feedback.FeedbackButtonViewModel;
import bits.CollectionUtils;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It never changes, so one instance always performs the same
     * action.
     */
    public final int kind;
    /**
     * Target of the click. Its runtime type must match the cast in the branch chosen by kind.
     */
    public final Object recipient;

    public SwitchClickListener(int kind, Object obj) {
        this.kind = kind;
        this.recipient = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Profile entry point. It logs a savings click, then opens the profile tab if a
                // user is signed in, or starts login otherwise.
                MainActivity activity = (MainActivity) this.recipient;
                Map<String, List<String>> map = MainActivity.fragmentDeepLinks;
                UserFragment user = (UserFragment) activity.getViewModel$honeyandroid().getSessionManager().observeUserState().getValue();
                UserFragment.Points savings;
                UserFragment.Points.Fragments gold;
                UsersPointsFragment balance;
                // The points balance is read through three nullable levels. A missing level,
                // including no user at all, leaves balance null, and the event then carries a null
                // points value.
                if (user != null && (savings = user.getPoints()) != null && (gold = savings.getFragments()) != null) {
                    balance = gold.getUsersPointsFragment();
                } else {
                    balance = null;
                }
                Integer selectedTab;
                // Only a selected updates tab maps to NavTab.DESTINATIONS. A null selection or any
                // other tab, explore included, gives NavTab.EXPLORE.
                UserSavings.Click click = new UserSavings.Click(SavingsMetric.GOLD_BALANCE,
                        balance != null ? Integer.valueOf(balance.getPointsAvailable()) : null,
                        (selectedTab = activity.selectedTab) == null || selectedTab.intValue() != R.id.updates_tab
                                ? selectedTab == null || selectedTab.intValue() != R.id.explore_tab ? NavTab.EXPLORE
                                : NavTab.EXPLORE : NavTab.DESTINATIONS, "app040102");
                // The event is sent before the signed-in check, so it is recorded in both branches
                // below.
                SdataTracker.Companion.fillAndSend(click);
                if (user != null) {
                    activity.binding.navigation.setSelectedItemId(R.id.profile_tab);
                } else {
                    // Signed out: ask the user to log in first.
                    String value = AuthScreen.PROFILE.getValue();
                    // A null screen value becomes an empty string. It is passed to launchLogin
                    // with request code 2004 and the default instructions text.
                    String screen = value == null ? "" : value;
                    String instructions = activity.getString(R.string.login_instructions_default);
                    activity.launchLogin(2004, screen, instructions);
                }
                return;
            }
            case 1: {
                HowItWorksFragment fragment = (HowItWorksFragment) this.recipient;
                // The listener is held through a Reference. A null reference or an already cleared
                // referent makes the click do nothing.
                Reference listenerRef = fragment.listenerRef;
                if (listenerRef != null) {
                    HowItWorksFragment.Listener listener = (HowItWorksFragment.Listener) listenerRef.get();
                    if (listener != null) {
                        listener.onClose();
                    }
                }
                return;
            }
            case 2: {
                GenericBrowserFragment browserFragment = (GenericBrowserFragment) this.recipient;
                BrowserViewModel viewModel = browserFragment.viewModel;
                // Finishes the whole hosting activity, not just this fragment. requireActivity
                // throws IllegalStateException if the fragment is not attached.
                browserFragment.requireActivity().finish();
                return;
            }
            case 3: {
                WebViewCheckoutFragment fragment = (WebViewCheckoutFragment) this.recipient;
                StoreCheckoutViewModel checkoutViewModel = fragment.getCheckoutViewModel();
                // The STORE check reads the scope before the reset below. postValue applies NONE
                // later on the main thread, so the retry coroutine starts only for a click made
                // while the scope is still STORE.
                if (checkoutViewModel.getActivationScope().getValue() == StoreCheckoutViewModel.ActivationScope.STORE) {
                    // The retry runs in the view model's own scope, so it is cancelled when that
                    // view model is cleared, not when the fragment's view is destroyed.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(checkoutViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (scope, cont) -> ErrorRetryCoroutineKt.errorRetryCoroutine(checkoutViewModel, cont));
                }
                StoreCheckoutViewModel.ActivationScope checkoutState = StoreCheckoutViewModel.ActivationScope.NONE;
                // NONE is posted on every click, whatever the prior scope was. After that, a
                // checkout event is emitted on the store events flow.
                checkoutViewModel.getActivationScope().postValue(checkoutState);
                fragment.getCheckoutViewModel().getStoreEvents().getCheckoutEvents().tryEmit(Unit.INSTANCE);
                return;
            }
            case 4: {
                WebViewCheckoutBottomBarFragment fragment = (WebViewCheckoutBottomBarFragment) this.recipient;
                StoreCheckoutViewModel.SheetState barType =
                        (StoreCheckoutViewModel.SheetState) fragment.getViewModel().getSheetState().getValue();
                // A null sheet state makes the whole click a no-op, with no banner event.
                if (barType != null) {
                    StoreCheckoutViewModel.SheetState bottomBar = StoreCheckoutViewModel.SheetState.BottomBar;
                    // Toggles the sheet: BottomBar becomes Full, and any other state becomes
                    // BottomBar.
                    if (barType != bottomBar) {
                        fragment.getViewModel().setSheetState(bottomBar);
                    } else {
                        fragment.getViewModel().setSheetState(StoreCheckoutViewModel.SheetState.Full);
                    }
                    StoreEventsViewModel storeEventsViewModel = fragment.getViewModel().getStoreEvents();
                    StoreData currentStoreData = storeEventsViewModel.currentStoreData();
                    // The banner click event is emitted only when a current store is known. It
                    // carries that store's data.
                    if (currentStoreData != null) {
                        storeEventsViewModel.getBannerClickEvents().tryEmit(currentStoreData);
                    }
                }
                return;
            }
            case 5: {
                SavingsSummaryView summaryView = (SavingsSummaryView) this.recipient;
                SavingsSummaryViewModel viewModel = (SavingsSummaryViewModel) summaryView.getViewModel();
                if (viewModel != null) {
                    Function1<FSRunMetadata, Unit> onStoreSelected = viewModel.getOnStoreSelected();
                    if (onStoreSelected != null) {
                        // The store-selected callback receives the savings label's current text
                        // and true. A missing view model or callback skips the call.
                        onStoreSelected.invoke(new FSRunMetadata(
                                summaryView.getBinding().savings.getText().toString(), true));
                    }
                }
                return;
            }
            case 6: {
                BindableFrameLayout toastView = (WebViewCheckoutBottomToastView) this.recipient;
                WebViewCheckoutBottomToastViewModel viewModel = (WebViewCheckoutBottomToastViewModel) toastView.getViewModel();
                if (viewModel != null) {
                    // Dismiss runs before refresh. The view model is read again for the refresh,
                    // and each step is skipped on its own when the view model is null.
                    Function0<Unit> onClose = viewModel.getOnDismiss();
                    if (onClose != null) {
                        onClose.invoke();
                    }
                }
                WebViewCheckoutBottomToastViewModel viewModel1 = (WebViewCheckoutBottomToastViewModel) toastView.getViewModel();
                if (viewModel1 != null) {
                    viewModel1.requestRefresh();
                }
                return;
            }
            case 7: {
                WebViewCheckoutBottomToastViewModel viewModel = (WebViewCheckoutBottomToastViewModel) this.recipient;
                // onTap's Boolean result decides the follow-up: true triggers a refresh, false
                // leaves the toast as it is.
                if (viewModel.getOnTap().invoke().booleanValue()) {
                    viewModel.requestRefresh();
                }
                return;
            }
            case 8: {
                BaseTransientBottomBar snackbar = (Snackbar) this.recipient;
                // Dismisses the snackbar this listener was attached to.
                snackbar.dismiss();
                return;
            }
            case 9: {
                CollapsibleHeader header = (CollapsibleHeader) this.recipient;
                app.databinding.PlaceholderCardBinding binding = header.binding;
                // Visibility 8 is View.GONE. A hidden content layout means the header is
                // collapsed, so the click expands it and calls onExpand. Otherwise the click
                // collapses it.
                if (binding.contentLayout.getVisibility() == 8) {
                    header.showOpenState();
                    header.getOnExpand().invoke();
                } else {
                    AppCompatImageView appIcon = binding.appIcon;
                    // Collapsing restores the add icon, hides the content and updates the
                    // accessibility description before onCollapse runs. The description is null
                    // when the view has no context.
                    appIcon.setImageResource(R.drawable.ic_add_16);
                    binding.contentLayout.setVisibility(8);
                    Context context = header.getContext();
                    appIcon.setContentDescription(context != null
                            ? context.getString(R.string.collapsible_header_closed_content_description) : null);
                    header.getOnCollapse().invoke();
                }
                return;
            }
            case 10: {
                ExclusionsDialogFragment dialog = (ExclusionsDialogFragment) this.recipient;
                dialog.dismiss();
                return;
            }
            case 11: {
                ProductTileView tileView = (ProductTileView) this.recipient;
                databinding.ProductTileViewBinding binding = tileView.getBinding();
                ProductTileViewModel viewModel = binding.getViewModel();
                if (viewModel != null) {
                    // The click is tracked before the tile's click handler runs. Each step is
                    // skipped if the binding has no view model at that moment.
                    viewModel.trackInteraction("click");
                }
                ProductTileViewModel viewModel1 = binding.getViewModel();
                if (viewModel1 != null) {
                    Function0<Unit> onTap = () -> { viewModel1.onTileClicked(); return Unit.INSTANCE; };
                    if (onTap != null) {
                        onTap.invoke();
                    }
                }
                return;
            }
            case 12: {
                MelreTixOverviewView overviewView = (MelreTixOverviewView) this.recipient;
                MelreTixItem melreTixItem = overviewView.getBinding().mReview;
                if (melreTixItem != null) {
                    // The bound store's id goes to onStoreClick. A view with no bound item ignores the
                    // click.
                    String storeId = melreTixItem.getStore().getStoreId();
                    melreTixItem.getOnStoreClick().invoke(storeId);
                }
                return;
            }
            case 13: {
                LoginFragment fragment = (LoginFragment) this.recipient;
                LoginSharedViewModel viewModel = fragment.getViewModel();
                // Toggles register mode. A null current value counts as false, so a first click
                // with no value switches to register.
                viewModel.isRegisterMutable().setValue(!Boolean.TRUE.equals(viewModel.isRegister().getValue()));
                return;
            }
            case 14: {
                LoginContext loginContext = (LoginContext) this.recipient;
                // A current token whose expiry time has not yet passed starts a new
                // read-permission login from the host activity. A missing or expired token falls
                // back to a programmatic click on the tracker's facebookButton.
                AuthToken token = AuthToken.Companion.getCurrent();
                if (token != null && !new Date().after(token.expires)) {
                    androidx.fragment.app.FragmentActivity hostActivity = loginContext.getLoginFragment().getActivity();
                    // With no host activity, for example when the login fragment is detached, the
                    // valid-token path does nothing.
                    if (hostActivity != null) {
                        LoginResultHandler loginResultHandler = LoginResultHandler.Companion.getInstance();
                        Collection permissions = (Collection) kotlin.collections.CollectionsKt.listOf("public_profile");
                        // Every requested permission must be a read permission. A publish
                        // permission throws FacebookException before any request is built. The
                        // list here holds only public_profile.
                        for (String permission : (Collection<String>) permissions) {
                            LoginResultHandler.Companion companion = LoginResultHandler.Companion;
                            if (LoginResultHandler.Companion.isPublishPermission(permission)) {
                                throw new FacebookException(String.join("", "Cannot pass a publish or manage permission (",
                                        permission, ") to a request for read authorization"));
                            }
                        }
                        LoginConfig loginConfig = new LoginConfig(permissions);
                        Log.w(LoginResultHandler.TAG,
                                "You're calling logging in Facebook with an activity supports androidx activity result APIs. Please follow our document to upgrade to new APIs to avoid overriding onActivityResult().");
                        RequestManager.Request request = loginResultHandler.createLoginRequest(loginConfig);
                        // The request is started through an ActivityDelegate that wraps the host
                        // activity.
                        loginResultHandler.startLogin(new LoginResultHandler.ActivityDelegate(hostActivity), request);
                    }
                } else {
                    loginContext.getTracker().facebookButton.performClick();
                }
                return;
            }
            case 15: {
                Fragment fragment = (RegisterLegalAgreementFragment) this.recipient;
                // The close event is sent before finishing. Finishing is skipped when the fragment
                // has no activity.
                SdataTracker.Companion.fillAndSend(new AppMobileInteraction("close", "register_modal", "app000104"));
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            case 16: {
                PromptViewModel viewModel = (PromptViewModel) this.recipient;
                Function0<Unit> onAction = viewModel.onAction;
                if (onAction != null) {
                    // A null onAction makes the click a no-op.
                    onAction.invoke();
                }
                return;
            }
            case 17: {
                ProductCategoryFilterDialog dialog = (ProductCategoryFilterDialog) this.recipient;
                // Closes the category filter dialog without applying anything further.
                dialog.dismiss();
                return;
            }
            case 18: {
                SortFilterAdapter.NavigationViewHolder holder = (SortFilterAdapter.NavigationViewHolder) this.recipient;
                // The holder's view type is compared with each FilterSection value. Brands,
                // categories and stores open their filter screens. Colors, sizes and any unmatched
                // type return without action.
                int viewType = holder.getItemViewType();
                int brands = SortFilterAdapter.FilterSection.BRANDS.getValue();
                NavigationCallbacks callbacks = holder.getNavigationCallbacks();
                if (viewType == brands) {
                    callbacks.openBrandFilter();
                } else if (viewType == SortFilterAdapter.FilterSection.CATEGORIES.getValue()) {
                    callbacks.openCategoryFilter();
                } else if (viewType == SortFilterAdapter.FilterSection.COLORS.getValue()) {
                    return;
                } else if (viewType == SortFilterAdapter.FilterSection.SIZES.getValue()) {
                    return;
                } else if (viewType == SortFilterAdapter.FilterSection.STORES.getValue()) {
                    callbacks.openStoreFilter();
                }
                return;
            }
            case 19: {
                ProfileListItemView itemView = (ProfileListItemView) this.recipient;
                ChoiceItem item = itemView.getBinding().item;
                // Nothing happens when the binding has no item or the item has no click action.
                if (item != null) {
                    Function0<Unit> onClick = item.getOnClick();
                    if (onClick != null) {
                        onClick.invoke();
                    }
                }
                return;
            }
            case 20: {
                BindableFrameLayout rowView = (ActionRowView) this.recipient;
                ActionRowViewModel viewModel = (ActionRowViewModel) rowView.getViewModel();
                // Nothing happens when the row has no view model or the view model has no onClick.
                if (viewModel != null) {
                    Function0<Unit> onClick = viewModel.onClick;
                    if (onClick != null) {
                        onClick.invoke();
                    }
                }
                return;
            }
            case 21: {
                DataBindingView linkView = (CollectionHeaderView) this.recipient;
                LinkItemViewModel viewModel = (LinkItemViewModel) linkView.getViewModel();
                if (viewModel != null) {
                    String route = viewModel.getRoute();
                    // The callback runs only when the view model has a route, and it receives that
                    // route as its argument.
                    if (route != null) {
                        LinkItemViewModel viewModel1 = (LinkItemViewModel) linkView.getViewModel();
                        if (viewModel1 != null) {
                            Function1<String, Unit> onClick = viewModel1.getOnClick();
                            if (onClick != null) {
                                onClick.invoke(route);
                            }
                        }
                    }
                }
                return;
            }
            case 22: {
                CollectionHeaderViewModel viewModel = (CollectionHeaderViewModel) this.recipient;
                // A null onAction leaves the click without effect.
                Function0<Unit> onAction = viewModel.getOnAction();
                if (onAction != null) {
                    onAction.invoke();
                }
                return;
            }
            case 23: {
                MyStoresSectionView sectionView = (MyStoresSectionView) this.recipient;
                StoreFollowedItem item = sectionView.getViewModel();
                // The bound item's action runs. A section with no bound item ignores the click.
                if (item != null) {
                    item.getOnAction().invoke();
                }
                return;
            }
            case 24: {
                // Here recipient is itself the lambda to run, invoked with no further checks.
                Function0 listener = (Function0) this.recipient;
                listener.invoke();
                return;
            }
            case 25: {
                TermsSecondFormatView termsView = (TermsSecondFormatView) this.recipient;
                RetryItem viewModel = termsView.getBinding().model;
                if (viewModel != null) {
                    // The binding's model is a RetryItem. Its onRetry callback is what runs on
                    // this click, if both the model and the callback are present.
                    Function0<Unit> onLinkClick = viewModel.getOnRetry();
                    if (onLinkClick != null) {
                        onLinkClick.invoke();
                    }
                }
                return;
            }
            case 26: {
                FeedbackButtonView buttonView = (FeedbackButtonView) this.recipient;
                FeedbackButtonViewModel viewModel = (FeedbackButtonViewModel) buttonView.getViewModel();
                // Runs the feedback callback only when both the view model and the callback are
                // present.
                if (viewModel != null) {
                    Function0<Unit> onFeedbackClick = viewModel.getFeedbackButtonClick();
                    if (onFeedbackClick != null) {
                        onFeedbackClick.invoke();
                    }
                }
                return;
            }
            case 27: {
                UpdatesOnboardingActivity activity = (UpdatesOnboardingActivity) this.recipient;
                // The close event is logged first, then the onboarding activity finishes with a
                // false result.
                SdataTracker.Companion.fillAndSend(new AppPreferenceOnboarding("close", null, "updates_page", "app010203"));
                activity.finishWithResult(false);
                return;
            }
            case 28: {
                DataBindingView itemView = (OnboardingStoreItemView) this.recipient;
                StoreItemViewModel viewModel = (StoreItemViewModel) itemView.getViewModel();
                if (viewModel != null) {
                    // Flip the selection, treating a missing value as unselected.
                    MutableLiveData<Boolean> selected = viewModel.getSelected();
                    Boolean value = selected.getValue();
                    selected.setValue(!(value == null ? Boolean.FALSE : value));
                    // onClick receives the view model after the flip. setValue updates
                    // synchronously, so the callback reads the new selection: a previous false or
                    // null becomes true.
                    viewModel.getOnClick().invoke(viewModel);
                }
                return;
            }
            default: {
                // Reached for every kind not handled above, negative values included.
                StoreFragment fragment = (StoreFragment) this.recipient;
                String filterText = fragment.getFilterViewModel().filterText.getValue();
                // With no filter text, null or empty, the search box stops being focusable and the
                // clear button is hidden (8 is View.GONE). With text present, the click only
                // clears it and leaves focus and the button unchanged.
                if (filterText == null || filterText.length() == 0) {
                    fragment.getBinding().searchInput.setFocusable(false);
                    fragment.getBinding().searchInput.setFocusableInTouchMode(false);
                    fragment.getBinding().clearButton.setVisibility(8);
                } else {
                    fragment.getBinding().searchInput.getText().clear();
                }
                return;
            }
        }
    }
}

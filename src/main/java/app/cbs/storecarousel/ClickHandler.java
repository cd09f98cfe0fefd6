/*
 * Routes a click to one of 29 screen actions chosen by an integer kind, so one listener class
 * serves carousels, checkout sheets, login, onboarding, dialogs and list items. The constructor
 * stores the kind and a target object; onClick switches on the kind, casts the target to the type
 * that branch expects, and calls into it, mostly by emitting view-model events, invoking item
 * callbacks, tracking analytics or navigating. Both fields are final, so a handler keeps one
 * behaviour for its whole life. Kinds outside 0 to 27 all fall into the default branch.
 */
package app.cbs.storecarousel;

import adapters.BindingHolder;

import analytics.SdataTracker;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.k0_2;

import app.lanvirio.WebViewCheckoutBottomToastView;
import app.lanvirio.WebViewCheckoutBottomToastViewModel;

import app.inappbrowser.genericbrowser.GenericBrowserFragment;

import app.callbacks.CarouselListener;

import checkout.WebViewCheckoutViewModel;

import app.ui2.ActionGlobalToSimpleCollection;

import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.WebViewCheckoutBottomBarFragment;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.WebViewCheckoutSavingsFragment;
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction;
import com.ixdabex.honeyandroid.sdata.events.AppPreferenceOnboarding;
import com.ixdabex.honeyandroid.sdata.events.AppProductInteraction;
import com.ixdabex.honeyandroid.sdata.events.FeedbackInterceptInteraction;
import com.ixdabex.honeyandroid.ui.alerts.NoConnectionActivity;
import com.ixdabex.honeyandroid.ui.components.legal.TermsMenuButtonView;
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment;
import com.ixdabex.honeyandroid.ui.login.LoginFragment;
import com.ixdabex.honeyandroid.ui.login.registerLegal.RegisterLegalAgreementFragment;
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingWelcomeFragment;
import com.ixdabex.honeyandroid.ui.product.comparison.BelvaRenFragment;
import com.ixdabex.honeyandroid.ui.profile.notifications.NotificationsFragment;
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.alerts.UpdatesOnboardingAlertsFragment;
import com.ixdabex.honeyandroid.ui.support.SupportFragment;
import com.ixdabex.sharedui.internal.web.HoneyWebFragment;

import androidx.core.content.ContextCompat;

import listeners.ConnectivityListener;

import kotlin.Unit;

import country.selector.CountryItem;
import country.selector.CountryItemView;

import app.databinding.ListItemBinding;

import app.coupons.exclusions.ExclusionsDialog;

import app.explore4.ExploreCollectionCardItem;
import app.explore4.ExploreHomeHeaderView;

import feedback.FeedbackConfirmationDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.Reference;

import app.dialog.TermsMenuItemListener;
import legal.TermsMenuModel;

import login.ActionLoginFragmentToEmailLogin;
import login.EmailLoginViewModel;
import login.LoginSharedViewModel;

import navhelpers.CoroutineUtils;

import navutil.ThemeUtils;

import app.notifications.NotificationCategoryItem;
import app.notifications.NotificationCategoryView;

import app.recentlyviewed.RecentlyViewedItemView;

import repository.WebUrls;

import app.ui3.SavingsBannerState;

import search.SearchStoreItemView;
import search.StoreItem;

import app.shopping.updates.AllaTraStoreItem;
import app.shopping.updates.AllaTraStoreItemView;

import app.sizefilter.ProductSizeFilterDialogFragment;

import app.savings.analytics.StoreData;
import app.savings.analytics.StoreEventsViewModel;

import app.storefilter.StoreFilterDialogFragment;

import app.store.header.ButtonState;
import app.store.header.StoreHeaderView;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.web.WebFragmentArgs;

/**
 * Carries no state of its own beyond the pair given at construction; every branch reads its data
 * fresh from the target at click time, so changes to the target's view model between clicks are
 * seen.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; for example kind 7 makes a click retry the connection
     * check, and any value above 27 or below 0 reloads a web fragment.
     */
    public final int kind;
    /**
     * Must be an instance of the type the chosen kind casts to, or onClick throws
     * ClassCastException on the first click rather than at construction.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // Stays null unless the terms popup is shown in kind 8, where it doubles as the "handled"
        // flag.
        Unit unit = null;
        // Stays null in kind 20 when the dialog has no interaction, which then clears the dialog's
        // interaction as well.
        FeedbackInterceptInteraction feedbackInterceptInteraction = null;
        Object obj = this.target;
        switch (i) {
            case 0: {
                StoreCarouselView carouselView = (StoreCarouselView) obj;
                CarouselListener listener = carouselView.listener;
                // The listener may be unset, in which case the click is dropped silently.
                if (listener != null) {
                    listener.onCarouselClicked();
                }
                return;
            }
            case 1: {
                SavingsBannerState state = (SavingsBannerState) obj;
                WebViewCheckoutViewModel checkoutViewModel = state.checkoutViewModel;
                // The sheet is set to full before the event fires, so observers of the expansion
                // event see the new sheet state.
                checkoutViewModel.setSheetState(WebViewCheckoutViewModel.SheetState.Full);
                StoreEventsViewModel storeEvents = checkoutViewModel.storeEvents;
                StoreData storeData = storeEvents.getCurrentStore();
                // Without a current store there is nothing to attach to the analytics event, so
                // only the expansion happens.
                if (storeData != null) {
                    storeEvents.sheetExpanded.emit(storeData);
                }
                return;
            }
            case 2: {
                ExclusionsDialog dialog = (ExclusionsDialog) obj;
                dialog.d1();
                return;
            }
            case 3: {
                GenericBrowserFragment fragment = (GenericBrowserFragment) obj;
                // Let the activity handle the back press instead of the web view
                fragment.backPressedCallback.a = false;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 4: {
                WebViewCheckoutBottomBarFragment fragment = (WebViewCheckoutBottomBarFragment) obj;
                // The open request is emitted regardless of store data; only the bottom-bar
                // analytics event depends on a current store.
                fragment.getViewModel().savingsPanel.state.openRequested.emit(Unit.INSTANCE);
                StoreEventsViewModel storeEvents = fragment.getViewModel().storeEvents;
                StoreData storeData = storeEvents.getCurrentStore();
                if (storeData != null) {
                    storeEvents.bottomBarClicked.emit(storeData);
                }
                return;
            }
            case 5: {
                Fragment fragment = (WebViewCheckoutSavingsFragment) obj;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 6: {
                WebViewCheckoutBottomToastView toastView = (WebViewCheckoutBottomToastView) obj;
                // The view model may not be bound yet, so the close action is skipped until it is.
                WebViewCheckoutBottomToastViewModel viewModel = (WebViewCheckoutBottomToastViewModel) toastView.getViewModel();
                if (viewModel != null) {
                    viewModel.onCloseClicked();
                }
                return;
            }
            case 7: {
                NoConnectionActivity activity = (NoConnectionActivity) obj;
                // Only an explicit FALSE counts as offline; a null, not-yet-known connectivity
                // value goes to the success path and closes the activity.
                if (Intrinsics.areEqual(ConnectivityListener.isConnected.d(), Boolean.FALSE)) {
                    Toast.makeText(activity, activity.getString(R.string.no_internet_connection_toast_message), 1)
                            .show();
                } else {
                    Intent intent = new Intent();
                    // The extra tells the caller to refresh its data once this screen reports its
                    // result and finishes.
                    intent.putExtra("trigger_data_refresh", true);
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return;
            }
            case 8: {
                TermsMenuButtonView buttonView = (TermsMenuButtonView) obj;
                TermsMenuModel model = buttonView.getBinding().model;
                // A null model and a model without terms both leave unit null and fall through to
                // the default terms.
                if (model != null && model.terms != null) {
                    PopupMenu menu = new PopupMenu(view.getContext(), view);
                    menu.getMenuInflater().inflate(R.menu.terms_menu, menu.getMenu());
                    // The listener is given the button view and mode 0; kind 25 reuses the same
                    // listener class with mode 1 for the recently viewed menu.
                    menu.setOnMenuItemClickListener(new TermsMenuItemListener(buttonView, 0));
                    menu.show();
                    unit = Unit.INSTANCE;
                }
                // Reached with unit null only when no popup was shown, so exactly one of the popup
                // or the default terms is used per click.
                if (unit == null) {
                    buttonView.showDefaultTerms();
                }
                return;
            }
            case 9: {
                ExploreHomeHeaderView headerView = (ExploreHomeHeaderView) obj;
                ExploreCollectionCardItem item = headerView.item;
                // With no bound item the header click does nothing; otherwise the item's own
                // callback decides how to use the navigation action built from its collection id.
                if (item != null) {
                    String collectionId = item.collection.id;
                    ActionGlobalToSimpleCollection action = new ActionGlobalToSimpleCollection(collectionId);
                    item.onClick.invoke(action);
                }
                return;
            }
            case 10: {
                EmailLoginFragment fragment = (EmailLoginFragment) obj;
                LoginSharedViewModel sharedViewModel = fragment.getLoginViewModel();
                // Toggles the requested mode: if isSignUp is TRUE the request becomes false, and
                // if it is FALSE or null the request becomes true.
                k0_2<Boolean> signUpSelected = sharedViewModel.signUpSelected;
                Object isSignUp = sharedViewModel.isSignUp.d();
                Boolean trueValue = Boolean.TRUE;
                signUpSelected.k(!Intrinsics.areEqual(isSignUp, trueValue));
                EmailLoginViewModel emailViewModel = fragment.getEmailLoginViewModel();
                // isSignUp is read again after the toggle request and copied into the email
                // screen's mode, so the email view model follows whatever value isSignUp now
                // holds.
                boolean signUp = Intrinsics.areEqual(fragment.getLoginViewModel().isSignUp.d(), trueValue);
                emailViewModel.signUpMode.k(signUp);
                return;
            }
            case 11: {
                LoginFragment fragment = (LoginFragment) obj;
                // A null sign-up value counts as login, which picks the login analytics event and
                // passes false to the email screen.
                boolean signUp = Intrinsics.areEqual(fragment.getViewModel().isSignUp.d(), Boolean.TRUE);
                if (signUp) {
                    SdataTracker.Companion.track(new AppMobileInteraction("join_with_email", null, null, 6, null));
                } else {
                    SdataTracker.Companion.track(new AppMobileInteraction("login_with_email", null, null, 6, null));
                }
                String email = fragment.getViewModel().email.d();
                // A missing email becomes an empty string so the navigation action always receives
                // a non-null address.
                ActionLoginFragmentToEmailLogin action = new ActionLoginFragmentToEmailLogin(email == null ? "" : email,
                        null, signUp);
                CoroutineUtils.navigateSafely(ThemeUtils.findNavController(fragment), action);
                return;
            }
            case 12: {
                BindingHolder holder = (BindingHolder) obj;
                ((ListItemBinding) holder.binding).itemContainer.getChildAt(0).performClick();
                return;
            }
            case 13: {
                RegisterLegalAgreementFragment fragment = (RegisterLegalAgreementFragment) obj;
                // The policy page path is built from the current country path, so the link follows
                // the selected country.
                fragment.openUrl("https://www.shopping-app.example/" + WebUrls.getCountryPath() + "/ecomms-policy?text");
                return;
            }
            case 14: {
                OnboardingWelcomeFragment fragment = (OnboardingWelcomeFragment) obj;
                // The analytics event is sent before navigation, so it is recorded even if the
                // navigation call does not proceed.
                SdataTracker.Companion.track(new AppMobileInteraction("onboarding_getstarted",
                        "onboarding_welcome_carousel", null, 4, null));
                CoroutineUtils.navigateSafely(ThemeUtils.findNavController(fragment),
                        new androidx.navigation.a_2(R.id.action_onboarding_welcome_to_onboarding_carousel));
                return;
            }
            case 15: {
                BelvaRenFragment fragment = (BelvaRenFragment) obj;
                Context context = fragment.getContext();
                // Without an attached context the whole toggle is skipped, including the analytics
                // event.
                if (context != null) {
                    // The terms content is rebound from the view model on every click, before its
                    // visibility is read and flipped.
                    fragment.binding.viewTermsContent.bind(fragment.viewModel.terms, fragment.getViewLifecycleOwner());
                    View termsContent = fragment.binding.viewTermsContent;
                    // Icon is chosen from the visibility before toggling
                    int iconRes = termsContent.getVisibility() == 0 ? R.drawable.ic_arrowhead_up_16
                            : R.drawable.ic_arrowhead_down_16;
                    View toggledContent = fragment.binding.viewTermsContent;
                    View currentContent = fragment.binding.viewTermsContent;
                    // Flips visibility between 0 and 8; for example content at 0 becomes 8 and
                    // gets the up arrow chosen above.
                    toggledContent.setVisibility(currentContent.getVisibility() == 0 ? 8 : 0);
                    TransitionManager.beginDelayed(fragment.binding.termsSection, new AutoTransition());
                    Drawable drawable = ContextCompat.Api21Impl.getDrawable(context, iconRes);
                    fragment.binding.termsToggle.setIcon(drawable);
                    // The product id from the view model ties the drawer click to the product
                    // being viewed.
                    SdataTracker.Companion.track(new AppProductInteraction("click", "app_canonical_terms_drawer",
                            fragment.viewModel.productId, null, null, null, 56, null));
                }
                return;
            }
            case 16: {
                ProductSizeFilterDialogFragment dialog = (ProductSizeFilterDialogFragment) obj;
                // Kinds 16 and 17 make the same call on their dialog fragments with both flags
                // false.
                dialog.f1(false, false);
                return;
            }
            case 17: {
                StoreFilterDialogFragment dialog = (StoreFilterDialogFragment) obj;
                dialog.f1(false, false);
                return;
            }
            case 18: {
                NotificationCategoryView categoryView = (NotificationCategoryView) obj;
                // Each step may be null (view model, category, callback) and any null ends the
                // click without effect.
                NotificationCategoryItem viewModel = (NotificationCategoryItem) categoryView.getViewModel();
                if (viewModel != null) {
                    NotificationsFragment.Category category = viewModel.category;
                    if (category != null) {
                        // The callback receives the enum constant's name, not the enum itself.
                        String name = category.name();
                        // The view model is read a second time here, so the callback comes from
                        // whatever model is bound at this point.
                        NotificationCategoryItem currentViewModel = (NotificationCategoryItem) categoryView.getViewModel();
                        if (currentViewModel != null) {
                            Function1<String, Unit> onSettingsClicked = currentViewModel.onSettingsClicked;
                            if (onSettingsClicked != null) {
                                onSettingsClicked.invoke(name);
                            }
                        }
                    }
                }
                return;
            }
            case 19: {
                CountryItemView itemView = (CountryItemView) obj;
                CountryItem viewModel = (CountryItem) itemView.getViewModel();
                if (viewModel != null) {
                    // Selection is entirely up to the bound item's callback; an unbound view or
                    // missing callback ignores the click.
                    Function0<Unit> onSelected = viewModel.onSelected;
                    if (onSelected != null) {
                        onSelected.invoke();
                    }
                }
                return;
            }
            case 20: {
                FeedbackConfirmationDialog dialog = (FeedbackConfirmationDialog) obj;
                FeedbackInterceptInteraction currentInteraction = dialog.interaction;
                if (currentInteraction != null) {
                    // Builds a copy of the stored interaction marked as a click on the view-stores
                    // system feedback option, keeping the rest of the original fields.
                    feedbackInterceptInteraction = FeedbackInterceptInteraction.copyWith(currentInteraction,
                            FeedbackInterceptInteraction.Action.CLICK.getValue(),
                            FeedbackInterceptInteraction.Type.SYSTEM_FEEDBACK.getValue(), null, null,
                            new FeedbackInterceptInteraction.SystemFeedback(
                                    FeedbackInterceptInteraction.SystemFeedback.Option.VIEW_STORES.getValue()),
                            179);
                }
                // Overwrites the dialog's interaction with the click version, or with null when
                // there was none, before tracking it.
                dialog.interaction = feedbackInterceptInteraction;
                if (feedbackInterceptInteraction != null) {
                    SdataTracker.Companion.track(feedbackInterceptInteraction);
                }
                // Records the choice on the dialog before the listener is notified and before d1
                // is called.
                dialog.viewStoresClicked = true;
                // The listener is held through a Reference, so if it has been cleared the
                // notification is skipped but the dialog still proceeds to d1.
                Reference reference = dialog.listenerRef;
                if (reference != null) {
                    FeedbackConfirmationDialog.Listener listener = (FeedbackConfirmationDialog.Listener) reference.get();
                    if (listener != null) {
                        listener.onViewStoresClicked();
                    }
                }
                dialog.d1();
                return;
            }
            case 21: {
                SearchStoreItemView itemView = (SearchStoreItemView) obj;
                StoreItem viewModel = (StoreItem) itemView.getViewModel();
                if (viewModel != null) {
                    // The item passes itself to its own click callback.
                    viewModel.onClick.invoke(viewModel);
                }
                return;
            }
            case 22: {
                // The target here is the callback itself, so any no-argument function can be
                // attached to a view this way.
                Function0 listener = (Function0) obj;
                listener.invoke();
                return;
            }
            case 23: {
                AllaTraStoreItemView itemView = (AllaTraStoreItemView) obj;
                AllaTraStoreItem viewModel = (AllaTraStoreItem) itemView.getViewModel();
                if (viewModel != null) {
                    // Unlike kind 21, the callback receives the item's store rather than the item.
                    viewModel.onClick.invoke(viewModel.store);
                }
                return;
            }
            case 24: {
                Fragment fragment = (UpdatesOnboardingAlertsFragment) obj;
                // Tracked before any context check, so the event is sent even when the settings
                // screen cannot be opened.
                SdataTracker.Companion.track(new AppPreferenceOnboarding("enable_notification", null, "updates_page",
                        null, 8, null));
                Context context = fragment.getContext();
                if (context != null) {
                    // Opens the system notification settings for this app's package, identified by
                    // the extra.
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(268435456)
                            .putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                    fragment.startActivity(intent);
                }
                // Navigation runs even when there was no context to open settings, so onboarding
                // still advances.
                CoroutineUtils.navigateSafely(ThemeUtils.findNavController(fragment),
                        new androidx.navigation.a_2(R.id.action_updates_onboarding_follow_stores_to_onboarding_loading));
                return;
            }
            case 25: {
                RecentlyViewedItemView itemView = (RecentlyViewedItemView) obj;
                PopupMenu menu = new PopupMenu(itemView.getContext(), itemView);
                menu.getMenuInflater().inflate(R.menu.recently_viewed_menu, menu.getMenu());
                // Mode 1 makes the shared menu listener handle the recently viewed menu for this
                // item view.
                menu.setOnMenuItemClickListener(new TermsMenuItemListener(itemView, 1));
                menu.show();
                return;
            }
            case 26: {
                StoreHeaderView headerView = (StoreHeaderView) obj;
                ButtonState viewModel = (ButtonState) headerView.getViewModel();
                if (viewModel != null) {
                    // Until the following state is known (null), the click is ignored, so the
                    // callback always gets a definite value.
                    Boolean following = (Boolean) viewModel.isFollowing.d();
                    if (following != null) {
                        // The callback receives the current following value together with the
                        // store, leaving the decision to follow or unfollow to it.
                        viewModel.onClick.invoke(following, viewModel.store);
                    }
                }
                return;
            }
            case 27: {
                Fragment fragment = (SupportFragment) obj;
                String supportUrl = WebUrls.supportUrl;
                Context context = fragment.getContext();
                // Navigation needs the localized app bar title, so it only happens when the
                // fragment has a context and the title resolves.
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        String string = resources.getString(R.string.web_support_app_bar_title);
                        if (string != null) {
                            WebFragmentArgs args = new WebFragmentArgs(supportUrl, string, "null", "null");
                            CoroutineUtils.navigateSafely(ThemeUtils.findNavController(fragment), args);
                        }
                    }
                }
                return;
            }
            default: {
                // Catches every kind not listed above, so an unexpected kind is treated as a web
                // reload request and its target must be this fragment type.
                HoneyWebFragment fragment = (HoneyWebFragment) obj;
                // The request is posted as an event, so it is delivered through the web state
                // rather than reloading directly in this click.
                fragment.getViewModel().webState.reloadRequested.postEvent(Unit.INSTANCE);
                return;
            }
        }
    }
}

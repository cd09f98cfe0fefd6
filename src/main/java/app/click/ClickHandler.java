/*
 * Routes a click to one of many screen-specific actions: the integer kind chosen at construction
 * picks a branch in onClick, and that branch casts the stored target to the one type it expects
 * and acts on it. Kind 0 cancels a dialog, kinds 1 to 27 each have their own branch, and any other
 * value runs the wallet-moved branch. Most branches hand the click to a callback held by a view
 * model or view. Others record analytics, navigate, save debug overrides or start activities. The
 * two final fields are the only state, and the caller must pair each kind with a target of the
 * matching type.
 */
package app.click;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.DelegateAdapter;
import analytics.SdataTracker;
import androidx.appcompat.app.AppCompatActivity;
import app.cbs.storecarousel.StoreCashbackViewModel;
import app.shopbycategory.ShopByCategoryDialog;
import app.chip.ChipViewModel;
import app.collections.CollectionFooterItem;
import app.collections.CollectionFooterView;
import belvaren.ComparisonCardViewModel;
import app.support2.NoConnectionNavigator;
import app.store.coupons.StoreCouponItem;
import app.store.coupons.StoreCouponView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.lifecycle.LifecycleOwnerKt;
import app.ui2.ActionGlobalToProductCollection;
import app.ui.coupons.StoreCouponsEmptyItem;
import app.ui.coupons.StoreCouponsEmptyView;
import kotlin.jvm.functions.Function1;
import app.ui.explore.CarouselType;
import explore.coupon.CopyCouponSuspendLambda;
import explore.coupon.ExploreCouponView;
import app.store2.ProductDisplayFragment;
import app.store2.ProductFragment;
import app.jalrenor.JalreNorSheetFragment;
import intents.IntentUtils;
import logging.Logger2;
import login.LoginSharedViewModel;
import app.deals.mapping.ProductMapper;
import app.timing.FeatureStatus;
import app.timing.OverrideStorage;
import androidx.navigation.fragment.NavHostFragment;
import app.perf.log.AnalyticsContext;
import listeners.ConnectivityListener;
import app.notifications.NotificationsDisabledItem;
import app.notifications.NotificationsDisabledView;
import app.tortezo.TorteZoDialogFragment;
import app.editprofile.SendEmailAction;
import app.ui.common2.RecaptchaCallback;
import app.category.VariantSelectorViewModel;
import rewards.footer.RewardsFooterView;
import rewards.footer.RewardsFooterViewModel;
import app.store.search.SearchQueryViewModel;
import app.store.search.StoreToSearchResultsAction;
import app.product.ProductVariantSelectorViewModel;
import explore.StoreGoldView;
import explore.StoreItem;
import app.dialog.ExclusionsInfoItem;
import app.dialog.TermsView;
import app.messages.ErrorMessages;
import theme.ThemeUtils;
import tracking.AnalyticsTracker;
import analytics2.ItemType;
import app.allatra.AllaTraCardModel;
import app.allatra.AllaTraCardView;
import app.repository.HoneyUrls;

import com.ixdabex.cyrivik.debug.CyriVikDebugActivity;
import com.ixdabex.cyrivik.monitor.FeatureGroupDataOverride;
import com.ixdabex.honeyandroid.R;
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.WebViewCheckoutFragment;
import com.ixdabex.honeyandroid.sdata.SdataEvent;
import com.ixdabex.honeyandroid.sdata.SdataProduct;
import com.ixdabex.honeyandroid.sdata.events.AppMobileInteraction;
import com.ixdabex.honeyandroid.sdata.events.AppPreferenceOnboarding;
import com.ixdabex.honeyandroid.sdata.events.Explore2CollectionPreview;
import com.ixdabex.honeyandroid.sdata.events.OpenWebViewProductDetail;
import com.ixdabex.honeyandroid.ui.inAppBrowser.HoneyInAppBrowserActivity;
import com.ixdabex.honeyandroid.ui.login.EmailLoginFragment;
import com.ixdabex.honeyandroid.ui.login.LoginFragment;
import com.ixdabex.honeyandroid.ui.login.registerLegal.RegisterLegalAgreementFragment;
import com.ixdabex.honeyandroid.ui.model.ExploreCollection;
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingCarouselFragment;
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingWelcomeFragment;
import com.ixdabex.honeyandroid.ui.product.ProductVariantSelectorFragment;
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetFragment;
import com.ixdabex.honeyandroid.ui.profile.editProfile.EditProfileBottomSheetType;
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.OnboardingIntroFragment;
import com.ixdabex.honeyandroid.ui.store.StoreFragment;
import com.ixdabex.honeyandroid.ui.store.StoreSearchResultsFragment;
import com.ixdabex.honeyandroid.ui.wallet.WalletMovedFragment;
import com.ixdabex.honeyandroid.ui.web.HoneyWebActivity;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.UUID;

/** Click listener shared by many screens; {@code kind} selects the action run on {@code target}. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 cancels a DialogInterface target, 1 to 27 pick their own
     * cases, and any other value falls to the default wallet-moved branch. Each branch casts
     * target without checking, so a kind paired with the wrong target type fails with
     * ClassCastException only when the view is clicked.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. It is held for as long as this listener is attached to a
     * view.
     */
    public final Object target;

    /**
     * Performs no validation; a mismatch between kind and target surfaces only inside onClick.
     */
    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each case ends with its own return, so no branch falls through into the next. Kind 0 is
     * handled by the else at the bottom rather than by the switch.
     */
    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            // Scratch value shared by cases 7 and 17. Starting at null means case 7 passes a null
            // title when the view has no view model.
            String str = null;
            // Read only by case 25, where 1 means the search query is empty and 0 means it has
            // text.
            int i4 = 1;
            switch (this.kind) {
                case 1:
                    StoreCashbackViewModel storeCashbackViewModel = (StoreCashbackViewModel) this.target;
                    // Hands the view model's store to its own click callback; all behaviour lives
                    // in that callback.
                    storeCashbackViewModel.getOnClick().invoke(storeCashbackViewModel.getStore());
                    return;
                case 2:
                    CyriVikDebugActivity cyriVikDebugActivity = (CyriVikDebugActivity) this.target;
                    // Builds an override from three debug inputs: the feature-group spinner, the
                    // feature-type spinner and the store text field. A missing view, an empty
                    // selection or blank text ends the click silently without saving anything.
                    AdapterView adapterView = cyriVikDebugActivity.getFeatureGroupSpinner();
                    Object selectedItem3;
                    String str2 = null;
                    // This string later goes to FeatureStatus.valueOf, so the spinner entry must
                    // exactly match an enum constant name or valueOf throws
                    // IllegalArgumentException.
                    String obj = (adapterView == null || (selectedItem3 = adapterView.getSelectedItem()) == null) ? null : selectedItem3.toString();
                    if (obj != null) {
                        AdapterView adapterView2 = cyriVikDebugActivity.getFeatureTypeSpinner();
                        Object selectedItem2;
                        String rawQuery;
                        String str3;
                        if (adapterView2 == null || (selectedItem2 = adapterView2.getSelectedItem()) == null || (rawQuery = selectedItem2.toString()) == null) {
                            str3 = null;
                        } else {
                            // Locale.ROOT keeps the lowercase form independent of the device
                            // language, for example "Cashback" becomes "cashback" even on a
                            // Turkish locale. The duplicate search below compares against this
                            // same lowercase form.
                            str3 = rawQuery.toLowerCase(Locale.ROOT);
                        }
                        if (str3 != null) {
                            // Parsed before the store text is read, so a bad group name throws
                            // even when the store field is empty.
                            FeatureStatus valueOf = FeatureStatus.valueOf(obj);
                            EditText editText = cyriVikDebugActivity.getStoreText();
                            Editable text3;
                            if (!(editText == null || (text3 = editText.getText()) == null)) {
                                str2 = text3.toString();
                            }
                            // An empty store id ends the click here, leaving the stored overrides
                            // and the text field unchanged.
                            if (str2 != null && str2.length() != 0) {
                                FeatureGroupDataOverride featureGroupDataOverride = new FeatureGroupDataOverride(str2, valueOf, str3);
                                OverrideStorage overrideStorage = cyriVikDebugActivity.prefsHelper;
                                com.squareup.moshi.JsonAdapter createOverrideAdapter = OverrideStorage.Companion.createOverrideAdapter();
                                // The list returned here is changed in place and then written back
                                // whole, so the add below needs a modifiable list.
                                List<FeatureGroupDataOverride> loadOverrides = overrideStorage.loadOverrides();
                                Iterator it = loadOverrides.iterator();
                                Object featureGroupDataOverride2;
                                // An override for the same store and feature type is updated instead of added again.
                                while (true) {
                                    if (!it.hasNext()) {
                                        featureGroupDataOverride2 = null;
                                        break;
                                    }
                                    featureGroupDataOverride2 = it.next();
                                    FeatureGroupDataOverride featureGroupDataOverride3 = (FeatureGroupDataOverride) featureGroupDataOverride2;
                                    // The match key is store id plus feature type only. An
                                    // existing entry with the same store and type but a different
                                    // group counts as the same override.
                                    if (Objects.equals(featureGroupDataOverride3.getStoreId(), featureGroupDataOverride.getStoreId()) && Objects.equals(featureGroupDataOverride3.getFeatureType(), featureGroupDataOverride.getFeatureType())) {
                                        break;
                                    }
                                }
                                FeatureGroupDataOverride featureGroupDataOverride4 = (FeatureGroupDataOverride) featureGroupDataOverride2;
                                // Example: stored (storeA, "deal", GROUP1) and new (storeA,
                                // "deal", GROUP2) update the stored entry's group to GROUP2, so
                                // the list size stays the same. The entry is changed inside the
                                // list, so the JSON below picks up the change.
                                if (featureGroupDataOverride4 != null) {
                                    FeatureStatus featureStatus = featureGroupDataOverride.getFeatureGroup();
                                    featureGroupDataOverride4.setFeatureGroup(featureStatus);
                                } else {
                                    // No matching store and type, so the new entry is appended and
                                    // the list grows by one.
                                    loadOverrides.add(featureGroupDataOverride);
                                }
                                // The whole list is serialised and stored under "overrides",
                                // replacing the previous JSON instead of merging with it.
                                String json = createOverrideAdapter.toJson(loadOverrides);
                                // apply() updates the in-memory preferences at once and writes to
                                // disk in the background, so the refresh on the next line already
                                // sees the new value.
                                overrideStorage.getPreferences().edit().putString("overrides", json).apply();
                                cyriVikDebugActivity.refreshOverrides();
                                EditText editText2 = cyriVikDebugActivity.getStoreText();
                                Editable text;
                                if (!(editText2 == null || (text = editText2.getText()) == null)) {
                                    // Clears the store field so the next override starts empty;
                                    // the spinners keep their selections.
                                    text.clear();
                                }
                                DelegateAdapter delegateAdapter = cyriVikDebugActivity.adapter;
                                // Guards the scroll below, since an empty adapter would give
                                // position -1.
                                if (delegateAdapter.getItemCount() > 0) {
                                    RecyclerView recyclerView = cyriVikDebugActivity.getRecyclerView();
                                    if (recyclerView != null) {
                                        DelegateAdapter delegateAdapter2 = cyriVikDebugActivity.adapter;
                                        // Scrolls to the last row; with 5 items the target is
                                        // position 4.
                                        recyclerView.smoothScrollToPosition(delegateAdapter2.getItemCount() - 1);
                                    }
                                }
                            }
                        }
                    }
                    return;
                case 3:
                    JalreNorSheetFragment jalreNorSheetFragment = (JalreNorSheetFragment) this.target;
                    // The listener sits behind a Reference, so the field itself or the listener it
                    // points to may be gone. In either case the exit confirmation is dropped
                    // without notice.
                    Reference<JalreNorSheetFragment.JalreNorListener> reference = jalreNorSheetFragment.listenerRef;
                    if (reference != null) {
                        JalreNorSheetFragment.JalreNorListener jalreNorListener = reference.get();
                        if (jalreNorListener != null) {
                            jalreNorListener.onExitConfirmed();
                        }
                    }
                    return;
                case 4:
                    TorteZoDialogFragment torteZoDialogFragment = (TorteZoDialogFragment) this.target;
                    // Closes the dialog and does nothing else.
                    torteZoDialogFragment.dismiss();
                    return;
                case 5:
                    WebViewCheckoutFragment webViewCheckoutFragment = (WebViewCheckoutFragment) this.target;
                    // Only the BottomBar state leads to a change.
                    Boolean d8 = webViewCheckoutFragment.getCheckoutViewModel().getSheetState().getValue() == app.checkout.observers.StoreCheckoutViewModel.SheetState.BottomBar;
                    if (d8 == null) {
                        d8 = Boolean.FALSE;
                    }
                    if (d8.booleanValue()) {
                        // Expands the checkout sheet from BottomBar to Full; in any other state
                        // the click does nothing.
                        webViewCheckoutFragment.getCheckoutViewModel().setSheetState(app.checkout.observers.StoreCheckoutViewModel.SheetState.Full);
                        return;
                    }
                    return;
                case 6:
                    RewardsFooterView rewardsFooterView = (RewardsFooterView) this.target;
                    RewardsFooterViewModel viewModel = rewardsFooterView.getViewModel();
                    kotlin.jvm.functions.Function0<kotlin.Unit> function0;
                    // A missing view model or a missing primary action makes the click a no-op.
                    if (!(viewModel == null || (function0 = viewModel.getPrimaryAction()) == null)) {
                        function0.invoke();
                        return;
                    }
                    return;
                case 7:
                    TermsView termsView = (TermsView) this.target;
                    ExclusionsInfoItem exclusionsInfoItem = termsView.getBinding().viewModel;
                    Function1<String, kotlin.Unit> function12;
                    // The callback comes from the binding's viewModel, but the title comes from
                    // getViewModel(). Each is null-checked separately, so the callback may receive
                    // a null title.
                    if (!(exclusionsInfoItem == null || (function12 = exclusionsInfoItem.getOnExclusionsClick()) == null)) {
                        ExclusionsInfoItem exclusionsInfoItem2 = (ExclusionsInfoItem) termsView.getViewModel();
                        if (exclusionsInfoItem2 != null) {
                            str = exclusionsInfoItem2.getTitle();
                        }
                        function12.invoke(str);
                        return;
                    }
                    return;
                case 8:
                    ChipViewModel chipViewModel = (ChipViewModel) this.target;
                    // Runs the chip's action with no arguments.
                    chipViewModel.getOnClickAction().invoke();
                    return;
                case 9:
                    ExploreCouponView exploreCouponView = (ExploreCouponView) this.target;
                    // With no lifecycle owner on the binding there is no scope to run the copy in,
                    // so the click is ignored.
                    androidx.lifecycle.LifecycleOwner lifecycleOwner = exploreCouponView.getBinding().getLifecycleOwner();
                    if (lifecycleOwner != null) {
                        // The copy runs in the owner's lifecycle scope, which is cancelled when
                        // that owner is destroyed. CoroutineStart.DEFAULT schedules the coroutine
                        // at once.
                        kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CopyCouponSuspendLambda(exploreCouponView));
                        return;
                    }
                    return;
                case 10:
                    CollectionFooterView collectionFooterView = (CollectionFooterView) this.target;
                    CollectionFooterItem collectionFooterItem = collectionFooterView.binding.buttonState;
                    if (collectionFooterItem != null) {
                        ExploreCollection exploreCollection = collectionFooterItem.getCollection();
                        // The collection's template string is matched against enum constant names
                        // in a fixed order to choose the carousel type for analytics.
                        String str4 = exploreCollection.getTemplate();
                        // Example: a template equal to HERO's name gives HERO. Any template that
                        // matches none of the first three, including null, falls back to
                        // PRODUCT_CAROUSEL.
                        CarouselType carouselType = CarouselType.DAILY_DEALS_CAROUSEL;
                        if (!Objects.equals(str4, carouselType.name())) {
                            carouselType = CarouselType.HERO;
                            if (!Objects.equals(str4, carouselType.name())) {
                                carouselType = CarouselType.STORE_CAROUSEL;
                                if (!Objects.equals(str4, carouselType.name())) {
                                    carouselType = CarouselType.PRODUCT_CAROUSEL;
                                }
                            }
                        }
                        // The see-all analytics event, carrying the footer's position, is sent
                        // before navigating, so it is recorded even if navigation then fails.
                        SdataTracker.fillAndSend(new Explore2CollectionPreview.ItemClick(analytics2.PageType.EXPLORE_PAGE, exploreCollection.getCollectionId(), "carousel", carouselType.getSDataType(), Integer.valueOf(collectionFooterItem.getPosition()), null, null, null, ItemType.SEE_ALL, null, "app010144"));
                        String str5 = exploreCollection.getCollectionId();
                        ActionGlobalToProductCollection actionGlobalToProductCollection = new ActionGlobalToProductCollection(str5, false);
                        // Navigation goes through the item's own callback rather than a nav
                        // controller held here.
                        collectionFooterItem.getDoNavigation().invoke(actionGlobalToProductCollection);
                        return;
                    }
                    return;
                case 11:
                    StoreGoldView storeGoldView = (StoreGoldView) this.target;
                    StoreItem storeItem = storeGoldView.getBinding().mViewModel;
                    if (storeItem != null) {
                        // The click is tracked before the store callback runs. A null store item
                        // skips both.
                        storeGoldView.trackItemClick(storeItem, ItemType.ITEM_CARD);
                        storeItem.getOnStoreClick().invoke(storeItem.getStore());
                        return;
                    }
                    return;
                case 12:
                    EmailLoginFragment emailLoginFragment = (EmailLoginFragment) this.target;
                    // The keyboard is hidden before the reCAPTCHA check starts.
                    AnalyticsTracker.hideKeyboard(emailLoginFragment);
                    // Takes the registration path only when the LiveData value is exactly TRUE. A
                    // null or FALSE value goes to LOGIN.
                    if (Objects.equals(emailLoginFragment.getEmailLoginViewModel().isRegistration().getValue(), Boolean.TRUE)) {
                        // The fragment is passed as the callback that receives the verification
                        // result.
                        RecaptchaCallback.RecaptchaUtils.verifyAction(emailLoginFragment.requireActivity(), RecaptchaCallback.RecaptchaAction.REGISTRATION, emailLoginFragment);
                        return;
                    } else {
                        RecaptchaCallback.RecaptchaUtils.verifyAction(emailLoginFragment.requireActivity(), RecaptchaCallback.RecaptchaAction.LOGIN, emailLoginFragment);
                        return;
                    }
                case 13:
                    LoginFragment loginFragment = (LoginFragment) this.target;
                    LoginSharedViewModel viewModel2 = loginFragment.getViewModel();
                    // Each click creates a new random string, stores it as the pending value and
                    // builds the link with it, overwriting any value left from an earlier click.
                    String uuid = UUID.randomUUID().toString();
                    viewModel2.setPendingEmail(uuid);
                    loginFragment.openUrl(viewModel2.getLoginRepository().buildLink(uuid));
                    return;
                case 14:
                    RegisterLegalAgreementFragment registerLegalAgreementFragment = (RegisterLegalAgreementFragment) this.target;
                    // Puts the default locale's language code into the path before the privacy
                    // page. For example, language "fr" gives a path that starts with /fr/privacy.
                    registerLegalAgreementFragment.openLink("https://www.shopapp.example/" + Locale.getDefault().getLanguage() + "/privacy?text");
                    return;
                case 15:
                    OnboardingCarouselFragment onboardingCarouselFragment = (OnboardingCarouselFragment) this.target;
                    String carouselKey = onboardingCarouselFragment.carouselKey();
                    // The analytics event is sent only when a carousel key exists. The timer is
                    // stopped and navigation happens in either case.
                    if (carouselKey != null) {
                        SdataTracker.fillAndSend(new AppMobileInteraction("onboarding_learnmore", carouselKey, "app000104"));
                    }
                    Timer timer = onboardingCarouselFragment.getTimer();
                    // Once cancelled, this Timer accepts no new tasks. purge then removes the
                    // cancelled tasks from its queue.
                    timer.cancel();
                    timer.purge();
                    // The timer is stopped before leaving the carousel for the learn-more screen.
                    NavHostFragment.findNavController(onboardingCarouselFragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_onboarding_carousel_to_onboarding_learn_more));
                    return;
                case 16:
                    OnboardingWelcomeFragment onboardingWelcomeFragment = (OnboardingWelcomeFragment) this.target;
                    // Passes false to continueOnboarding; that method decides what the flag
                    // changes.
                    onboardingWelcomeFragment.continueOnboarding(false);
                    return;
                case 17:
                    ProductVariantSelectorFragment productVariantSelectorFragment = (ProductVariantSelectorFragment) this.target;
                    androidx.fragment.app.FragmentActivity g0 = productVariantSelectorFragment.getActivity();
                    // Only an AppCompatActivity host can continue; on any other host, or when
                    // detached, the click does nothing.
                    AppCompatActivity activityContext = g0 instanceof AppCompatActivity ? (AppCompatActivity) g0 : null;
                    if (activityContext != null) {
                        // When offline, only the no-connection screen opens and the product is not
                        // opened.
                        if (!ConnectivityListener.INSTANCE.isNetworkConnected(activityContext)) {
                            NoConnectionNavigator.openNoConnection(activityContext);
                            return;
                        }
                        ProductVariantSelectorViewModel productVariantSelectorViewModel = productVariantSelectorFragment.viewModel;
                        ProductFragment productFragment2 = productVariantSelectorViewModel.getProductRepository().getSelectionTracker().getProduct().getValue();
                        // A missing product or store code becomes "", which never equals "1", so
                        // the in-app browser branch is taken.
                        if (productFragment2 == null || (str = ProductMapper.getStoreCode(productFragment2)) == null) {
                            str = "";
                        }
                        // Store code "1" opens the product's canonical URL through an intent from
                        // IntentUtils. Every other code opens the in-app browser.
                        if (Objects.equals(str, "1")) {
                            String str6 = null;
                            ProductFragment productFragment21 = productVariantSelectorFragment.viewModel.getProductRepository().getSelectionTracker().getProduct().getValue();
                            if (productFragment21 != null) {
                                ProductFragment.Fragments productFragments1 = productFragment21.getFragments();
                                if (productFragments1 != null) {
                                    ProductDisplayFragment productDisplayFragment1 = productFragments1.getProductDisplayFragment();
                                    if (productDisplayFragment1 != null) {
                                        str6 = productDisplayFragment1.getCanonicalUrl();
                                    }
                                }
                            }
                            if (str6 != null) {
                                Uri parse = Uri.parse(str6);
                                try {
                                    Context productContext = productVariantSelectorFragment.getContext();
                                    androidx.fragment.app.FragmentManager k0 = productVariantSelectorFragment.getChildFragmentManager();
                                    // resolveIntent may return null, in which case nothing is
                                    // started.
                                    Intent b4 = IntentUtils.resolveIntent(productContext, k0, parse);
                                    if (b4 != null) {
                                        productVariantSelectorFragment.startActivity(b4);
                                    }
                                } catch (ActivityNotFoundException unused) {
                                    Logger2.INSTANCE.error("Unable to Load URL");
                                }
                            }
                        } else {
                            ProductVariantSelectorViewModel productVariantSelectorViewModel1 = productVariantSelectorFragment.viewModel;
                            VariantSelectorViewModel variantSelectorViewModel = productVariantSelectorViewModel1.getProductRepository();
                            ProductFragment productFragment22 = variantSelectorViewModel.getSelectionTracker().getProduct().getValue();
                            // The analytics event needs both a product and a canonical URL. The
                            // browser below is launched whether or not the event was sent.
                            if (productFragment22 != null) {
                                ProductFragment productFragment23 = variantSelectorViewModel.getSelectionTracker().getProduct().getValue();
                                ProductFragment.Fragments productFragments;
                                ProductDisplayFragment productDisplayFragment;
                                String str7;
                                if (productFragment23 != null && (productFragments = productFragment23.getFragments()) != null && (productDisplayFragment = productFragments.getProductDisplayFragment()) != null) {
                                    str7 = productDisplayFragment.getCanonicalUrl();
                                } else {
                                    str7 = null;
                                }
                                if (str7 != null) {
                                    // Gold status for the analytics event comes from the view
                                    // model, while the browser launch below takes it from the
                                    // navigation arguments.
                                    SdataTracker.fillAndSend(new OpenWebViewProductDetail(str7, new SdataProduct(productFragment22, productVariantSelectorViewModel1.getGoldEnabled()), new SdataEvent.SdataStore(ProductMapper.getStoreCode(productFragment22), null, null), "app012010"));
                                }
                            }
                            Context i0 = productVariantSelectorFragment.getContext();
                            // A fragment with no context, for example one that is detached, cannot
                            // start the browser.
                            if (i0 != null) {
                                Logger2.INSTANCE.info("Starting IAB");
                                ProductFragment productFragment24 = productVariantSelectorFragment.viewModel.getProductRepository().getSelectionTracker().getProduct().getValue();
                                String str11;
                                // Defaults to "" as in the earlier check, so the browser always
                                // receives a non-null store code.
                                if (productFragment24 == null || (str11 = ProductMapper.getStoreCode(productFragment24)) == null) {
                                    str11 = "";
                                }
                                ProductVariantSelectorViewModel productVariantSelectorViewModel3 = productVariantSelectorFragment.viewModel;
                                // The product id comes from the selection tracker, so it reflects
                                // whatever variant is currently selected.
                                HoneyInAppBrowserActivity.Launcher.startBrowser(i0, str11, productVariantSelectorViewModel3.getProductRepository().getSelectionTracker().getProductId(), null, productVariantSelectorFragment.getNavArgs().getGoldEnabled(), true);
                            }
                        }
                    }
                    return;
                case 18:
                    ComparisonCardViewModel comparisonCardViewModel = (ComparisonCardViewModel) this.target;
                    // Tracks the click before handing the product URL to the details callback.
                    comparisonCardViewModel.trackClick("app_canonical_see_more_details_cta");
                    comparisonCardViewModel.getOnSeeMoreDetailsClick().invoke(comparisonCardViewModel.getProductUrl());
                    return;
                case 19:
                    EditProfileBottomSheetFragment editProfileBottomSheetFragment = (EditProfileBottomSheetFragment) this.target;
                    EditProfileBottomSheetType editProfileBottomSheetType2 = editProfileBottomSheetFragment.type;
                    // Only EMAIL and PASSWORD do anything; other sheet types close over the click
                    // without action.
                    switch (editProfileBottomSheetType2) {
                        case EMAIL:
                            // Runs the send-email action in the view lifecycle scope, so it is
                            // cancelled when the view is destroyed. getViewLifecycleOwner throws
                            // if the fragment has no view.
                            kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editProfileBottomSheetFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SendEmailAction(editProfileBottomSheetFragment).invoke(continuation));
                            break;
                        case PASSWORD:
                            androidx.fragment.app.FragmentActivity g02 = editProfileBottomSheetFragment.getActivity();
                            kotlin.Unit obj2;
                            if (g02 != null) {
                                // Starts reCAPTCHA for a password reset, with the fragment
                                // receiving the result.
                                RecaptchaCallback.RecaptchaUtils.verifyAction(g02, RecaptchaCallback.RecaptchaAction.PASSWORD_RESET, editProfileBottomSheetFragment);
                                obj2 = kotlin.Unit.INSTANCE;
                            } else {
                                obj2 = null;
                            }
                            // obj2 only records whether verifyAction was called. Without an
                            // activity the fragment is sent straight to its failure handler with
                            // ERROR.
                            if (obj2 == null) {
                                editProfileBottomSheetFragment.onRecaptchaFailed(RecaptchaCallback.RecaptchaAction.ERROR, null);
                            }
                            break;
                        default:
                            break;
                    }
                    return;
                case 20:
                    NotificationsDisabledView notificationsDisabledView = (NotificationsDisabledView) this.target;
                    // Any exception from reading the view model or running the callback is sent to
                    // Crashlytics and not rethrown, so this click cannot crash the app.
                    try {
                        NotificationsDisabledItem notificationsDisabledItem = (NotificationsDisabledItem) notificationsDisabledView.getViewModel();
                        kotlin.jvm.functions.Function0<kotlin.Unit> function02;
                        if (!(notificationsDisabledItem == null || (function02 = notificationsDisabledItem.getOnClick()) == null)) {
                            function02.invoke();
                            return;
                        }
                        return;
                    } catch (Exception e4) {
                        FirebaseCrashlytics.getInstance().recordException(e4);
                        return;
                    }
                case 21:
                    ShopByCategoryDialog shopByCategoryDialog = (ShopByCategoryDialog) this.target;
                    // The first page closes the dialog. Any later page steps back one, for example
                    // from page 2 to page 1.
                    if (shopByCategoryDialog.getCurrentPage() == 0) {
                        shopByCategoryDialog.dismiss();
                        return;
                    }
                    // The category path is updated before the page changes; getCurrentPage is read
                    // again afterwards for the new index.
                    shopByCategoryDialog.updateCategoryPath(true);
                    ViewPager2 viewPager2 = shopByCategoryDialog.viewPager;
                    viewPager2.setCurrentItem(shopByCategoryDialog.getCurrentPage() - 1);
                    return;
                case 22:
                    OnboardingIntroFragment onboardingIntroFragment = (OnboardingIntroFragment) this.target;
                    // Analytics for the continue action is sent before navigating to category
                    // selection.
                    SdataTracker.fillAndSend(new AppPreferenceOnboarding("continue", null, "updates_page", "app010203"));
                    NavHostFragment.findNavController(onboardingIntroFragment).navigate(new androidx.navigation.ActionOnlyNavDirections(R.id.action_updates_intro_to_onboarding_category));
                    return;
                case 23:
                    AllaTraCardView allaTraCardView = (AllaTraCardView) this.target;
                    AllaTraCardModel allaTraCardModel = (AllaTraCardModel) allaTraCardView.getViewModel();
                    kotlin.jvm.functions.Function0<kotlin.Unit> function03;
                    // The callback is read from a field, not a getter. A null model or callback
                    // makes the click a no-op.
                    if (!(allaTraCardModel == null || (function03 = allaTraCardModel.onPrimaryClick) == null)) {
                        function03.invoke();
                        return;
                    }
                    return;
                case 24:
                    StoreFragment storeFragment = (StoreFragment) this.target;
                    String str12 = storeFragment.getArgs().getStoreId();
                    String str13 = storeFragment.getArgs().getQuery();
                    // A null query becomes "" so the search results action always gets a string.
                    if (str13 == null) {
                        str13 = "";
                    }
                    Context i02 = storeFragment.getContext();
                    // The title comes from a string resource when a context exists and is null
                    // otherwise. The remaining arguments are passed positionally to
                    // StoreToSearchResultsAction.
                    StoreToSearchResultsAction f4 = new StoreToSearchResultsAction(str12, null, i02 != null ? i02.getString(R.string.store_search_results_store_front_all_items_title) : null, str13, storeFragment.getArgs().getSource(), "store", false, false);
                    NavHostFragment.findNavController(storeFragment).navigate(f4);
                    return;
                case 25:
                    StoreSearchResultsFragment storeSearchResultsFragment = (StoreSearchResultsFragment) this.target;
                    // The query is read from the store view model's LiveData, not from the text
                    // field, so the two may differ.
                    String d12 = ((SearchQueryViewModel) storeSearchResultsFragment.storeViewModel.getValue()).getSearchQuery().getValue();
                    // An empty query hides the search overlay and the keyboard; otherwise the query text is cleared.
                    if (d12 != null && d12.length() != 0) {
                        i4 = 0;
                    }
                    if (i4 == 0) {
                        // With text present, only the field is cleared; the overlay and focus are
                        // left alone.
                        storeSearchResultsFragment.getBinding().searchText.getText().clear();
                        return;
                    }
                    Rect rect = new Rect();
                    storeSearchResultsFragment.getBinding().searchText.getDrawingRect(rect);
                    ViewGroup viewGroup = storeSearchResultsFragment.getContainer();
                    if (viewGroup != null) {
                        viewGroup.offsetDescendantRectToMyCoords(storeSearchResultsFragment.getBinding().searchText, rect);
                    }
                    // Making the field unfocusable drops it out of editing when the overlay is
                    // dismissed.
                    storeSearchResultsFragment.getBinding().searchText.setFocusable(false);
                    storeSearchResultsFragment.getBinding().searchText.setFocusableInTouchMode(false);
                    View view2 = storeSearchResultsFragment.getBinding().searchBarOverlay;
                    // 8 is View.GONE, which hides the overlay and removes it from layout.
                    view2.setVisibility(8);
                    AnalyticsTracker.hideKeyboard(storeSearchResultsFragment);
                    return;
                case 26:
                    StoreCouponView storeCouponView = (StoreCouponView) this.target;
                    StoreCouponItem storeCouponItem = storeCouponView.viewModel;
                    if (storeCouponItem != null) {
                        // Only tracks the click; a null item skips it.
                        storeCouponItem.trackStoreClick();
                        return;
                    }
                    return;
                case 27:
                    StoreCouponsEmptyView storeCouponsEmptyView = (StoreCouponsEmptyView) this.target;
                    StoreCouponsEmptyItem storeCouponsEmptyItem = (StoreCouponsEmptyItem) storeCouponsEmptyView.getViewModel();
                    kotlin.jvm.functions.Function0<kotlin.Unit> function04;
                    // Runs the item's state provider callback when both the item and the callback
                    // exist.
                    if (storeCouponsEmptyItem != null && (function04 = storeCouponsEmptyItem.getStateProvider()) != null) {
                        function04.invoke();
                        return;
                    }
                    return;
                default:
                    // Reached for every kind outside 0 to 27, so such a kind must be paired with a
                    // WalletMovedFragment target.
                    WalletMovedFragment walletMovedFragment = (WalletMovedFragment) this.target;
                    Intent intent = new Intent(walletMovedFragment.getContext(), HoneyWebActivity.class);
                    // English leaves out the language segment; other languages insert their code,
                    // for example "de" gives a path of /de/settings/payments.
                    String str14 = Objects.equals(Locale.getDefault().getLanguage(), "en") ? "https://www.shopapp.example/settings/payments" : String.join("", "https://www.shopapp.example/", Locale.getDefault().getLanguage(), "/settings/payments");
                    Resources resources = null;
                    intent.putExtra("url", str14);
                    Context i03 = walletMovedFragment.getContext();
                    // Without a context the title extra is still added, with a null value.
                    if (i03 != null) {
                        resources = i03.getResources();
                    }
                    String str15 = null;
                    if (resources != null) {
                        str15 = resources.getString(R.string.wallet_moved_app_bar_title);
                    }
                    intent.putExtra("webViewTitle", str15);
                    // Opens the payment settings page in the web activity with the URL and title
                    // extras set above.
                    walletMovedFragment.startActivity(intent);
                    return;
            }
        } else {
            // Kind 0 expects the target to be a DialogInterface and only cancels it.
            android.content.DialogInterface cancellableDialog = (android.content.DialogInterface) this.target;
            cancellableDialog.cancel();
        }
    }
}

/*
 * Routes one View.OnClickListener implementation to one of twenty-four click behaviours, chosen by
 * the integer kind fixed at construction. Each branch of onClick casts target to the type it
 * expects, so kind and target must be paired correctly when the listener is created, or the click
 * fails with a ClassCastException. Most branches read a view model or binding from the target and
 * invoke a callback on it. Others dismiss dialogs, navigate, or show a popup menu. Nothing is kept
 * between clicks beyond the two constructor values.
 */
package app.clicks

import android.view.View
import android.widget.CheckBox
import android.widget.PopupMenu
import androidx.navigation.ActionOnlyNavDirections
import app.coupons.WebViewCheckoutCouponsFragment as CouponsFragment
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import tracking.AnalyticsTracker
import app.droplist2.DroplistCollectionItemView
import app.explore3.GoldBannerView
import app.onboarding.stores.OnboardingFollowStoresViewModel
import app.profile.ProfileFooterItem
import app.profile.ProfileFooterView
import app.productsort.SortAndFilterDialogFragment
import app.search3.SearchProductItemView
import app.search3.SearchResultItem
import app.ralmeto.StoreDirectoryItemView
import app.sortsheet.ProductSortSheet
import app.store.StoreItem
import app.store.doublegold.StoreDoubleGoldView
import app.ui.storecoupons.StoreCouponsSummaryView
import analytics2.ItemType
import brands.filter.BrandFilterDialog
import coupon.AnalyticsItem
import coupon.CouponFooterView
import explore.StoreCarouselItemView
import iab.howitworks.HowItWorksDialog
import iab.welcome.WelcomeBottomSheet
import belvaren.ComparisonCardViewModel
import ui.rewards.RewardsSignUpView
import ui.rewards.SignUpListItem
import product.moreresults.MoreResultsView
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.store.header.WebViewStoreHeaderView
import com.ixdabex.honeyandroid.ui.login.registerLegal.RegisterLegalAgreementFragment
import com.ixdabex.honeyandroid.ui.onboarding.OnboardingLearnMoreDialogFragment
import com.ixdabex.honeyandroid.ui.allaTra.onboarding.storeSelect.OnboardingFollowStoresFragment

/**
 * Shared click listener: [kind] selects the action, [target] is the object
 * (view, fragment, view model or callback) that the action works on.
 */
class ClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * Most branches ignore the view argument. Only kind 12 reads it, as a CheckBox, and the else
     * branch anchors a PopupMenu to it.
     */
    override fun onClick(view: View?) {
        // Kinds 0 to 22 have explicit branches. Any other value, including a negative one, falls
        // to the store coupons popup menu.
        when (kind) {
            0 -> (target as DialogFragment).dismiss()

            1 -> (target as HowItWorksDialog).dismiss()

            2 -> (target as WelcomeBottomSheet).dismiss()

            3 -> {
                // Emits the current coupons-enabled state, which is true only when the LiveData
                // holds true, so null and false both emit false. Nothing is emitted if the header
                // has no StoreItem or that item has no view model.
                val target = target as WebViewStoreHeaderView
                (target.viewModel as StoreItem?)
                    ?.viewModel
                    ?.let { sharedViewModel ->
                        sharedViewModel.applyCodesClickFlow.tryEmit(sharedViewModel.couponsEnabledLive.value == true)
                    }
            }
            4 -> {
                // Shadowing the property with a typed local keeps the cast in one place for the
                // rest of the branch. The same pattern repeats in the branches below.
                val target = target as CouponsFragment
                // Reacts only when the flag is exactly false, so a null value skips the emit.
                // Inside the branch the emitted comparison is false == true, which is false.
                if (target.sharedViewModel.couponsEnabledLive.value == false) {
                    target.sharedViewModel.applyCodesClickFlow.tryEmit(target.sharedViewModel.couponsEnabledLive.value == true)
                }
            }

            5 -> {
                // Runs the link handler first, then logs the savings-link event with the
                // view_more_coupons label. A missing view model skips both steps.
                val target = target as CouponFooterView
                (target.viewModel as AnalyticsItem?)?.linkHandler?.invoke()
                (target.viewModel as AnalyticsItem?)?.eventsViewModel?.onSavingsLinkPressed("view_more_coupons")
            }

            6 -> {
                val target = target as RewardsSignUpView
                (target.viewModel as SignUpListItem?)?.listener?.invoke()
            }

            7 -> {
                val target = target as MoreResultsView
                target.binding.viewModel?.onSeeMoreClick?.invoke()
            }

            8 -> {
                val target = target as DroplistCollectionItemView
                val selectedItem = target.binding.viewModel
                // The item callback runs only when a collection id is present, and it receives
                // that id.
                selectedItem?.collectionId?.let {
                            selectedItem.onItemClick?.invoke(it)
                        }
            }

            // Delegates to a static helper on GoldBannerView, passing the banner itself.
            9 -> GoldBannerView.dismissBanner(target as GoldBannerView)

            10 -> {
                val target = target as StoreCarouselItemView
                // The click is tracked with the CTA_BUTTON type before the store callback is
                // invoked with the item's store. A null model skips both.
                target.binding.model?.let { storeItem ->
                            target.trackItemClick(storeItem, ItemType.CTA_BUTTON)
                            storeItem.onStoreClick.invoke(storeItem.store)
                        }
            }

            11 -> {
                val target = target as StoreDoubleGoldView
                // Same order as kind 10, but tracking goes through the class's static helper
                // rather than an instance method.
                target.binding.viewModel?.let { viewModel ->
                            StoreDoubleGoldView.trackItemClick(viewModel, ItemType.CTA_BUTTON)
                            viewModel.onStoreClick?.invoke(viewModel.store)
                        }
            }

            12 -> {
                val target = target as RegisterLegalAgreementFragment
                val binding = target.binding
                // The clicked view must be a CheckBox here. The cancel button's enabled state
                // mirrors the new checked state, so checking enables it and unchecking disables
                // it.
                val c = view as CheckBox
                binding
                    .apply { cancelButton.isEnabled = c.isChecked }
            }

            13 -> {
                val target = target as OnboardingLearnMoreDialogFragment
                // Navigates through the dialog's nav controller with an action-only direction that
                // carries no arguments.
                NavHostFragment.findNavController(target).navigate(
                    ActionOnlyNavDirections(R.id.action_onboarding_learn_more_to_onboarding_carousel)
                )
            }

            14 -> {
                val target = target as ComparisonCardViewModel
                // Records the shop CTA event before handing the product URL and details to the
                // shop callback.
                target.trackClick("app_canonical_shop_cta")
                target.onShopWebsiteButtonClick.invoke(target.productUrl, target.productDetails)
            }

            15 -> {
                val target = target as BrandFilterDialog
                // Unlike the plain dismiss used by kinds 0, 16 and 17, this dismissal is allowed
                // even after the host's state has been saved.
                target.dismissAllowingStateLoss()
            }

            16 -> {
                val target = target as SortAndFilterDialogFragment
                target.dismiss()
            }

            17 -> {
                val target = target as ProductSortSheet
                target.dismiss()
            }

            18 -> {
                val target = target as ProfileFooterView
                (target.viewModel as ProfileFooterItem?)?.onClick?.invoke()
            }

            19 -> {
                val target = target as SearchProductItemView
                (target.viewModel as SearchResultItem?)?.let { item ->
                            item.onClick?.invoke(item)
                        }
            }

            20 -> {
                // Only the Function0 part of the cast is checked at runtime, because the Unit
                // return type is erased.
                val listener = target as Function0<Unit>
                listener.invoke()
            }

            21 -> {
                val target = target as OnboardingFollowStoresFragment
                // Hides the keyboard before clearing the store search query.
                AnalyticsTracker.hideKeyboard(target)
                target.followStoresViewModel.clearQueryAction.invoke()
            }

            22 -> {
                val target = target as StoreDirectoryItemView
                target.showConfirmationDialog()
            }
            else -> {
                val target = target as StoreCouponsSummaryView
                // The view must be non-null here because the popup is anchored to it. Each
                // terms-menu item click is forwarded to the summary view, and its Boolean result
                // becomes the listener's handled flag.
                PopupMenu(view!!.context, view)
                        .apply {
                            menuInflater.inflate(R.menu.terms_menu, menu)
                            setOnMenuItemClickListener { menuItem ->
                                target.onMenuItemClick(menuItem)

                            }
                        }
                        .show()
            }
        }
    }
}

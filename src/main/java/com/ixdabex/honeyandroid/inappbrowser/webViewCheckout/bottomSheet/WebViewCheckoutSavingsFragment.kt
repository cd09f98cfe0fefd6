/*
 * Shows the savings drawer of the checkout sheet: a store header, a close button and optional
 * segmented tabs. The tabs swap the child container between the coupons fragment (index 0) and the
 * rewards fragment (index 1). On first creation, the start tab depends on the gold flag, checkout
 * state and a theme attribute. After recreation, selectedTab is rebuilt from whichever fragment
 * the child manager restored. Every drawer open and close goes through trackTab to analytics.
 */
package com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet

import app.savings.analytics.AbstractAnalyticsTracker.CouponAction
import app.savings.analytics.AbstractAnalyticsTracker.CouponSource
import app.savings.analytics.AbstractAnalyticsTracker.DrawerAction
import app.savings.analytics.AbstractAnalyticsTracker.DrawerTab
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import app.checkout.observers.StoreCheckoutViewModel
import ui.binding.WebViewCheckoutSavingsBinding
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.store.header.WebViewStoreHeaderView
import com.paypal.uicomponents.UiSegmentedControl
import app.coupons.WebViewCheckoutCouponsFragment as CouponsFragment
import kotlin.LazyThreadSafetyMode
import rewards.RewardsFragment
import app.norbera.SavingsSection
import app.store.StoreItem
import theme.getThemeAttrBoolean
import androidx.viewbinding.ViewBindings.findChildViewById
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.isVisible as showUi

class WebViewCheckoutSavingsFragment : Fragment() {
    /**
     * Set only in onCreateView, which must run before onViewCreated reads it.
     */
    lateinit var binding: WebViewCheckoutSavingsBinding
    /**
     * Activity-scoped, so this is the same StoreCheckoutViewModel instance the bottom bar fragment
     * uses.
     */
    val viewModel: StoreCheckoutViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity()).get(StoreCheckoutViewModel::class.java)
    }
    /**
     * 0 means coupons and 1 means rewards. The close button uses this value to decide which
     * section it logs.
     */
    var selectedTab = INITIAL_STATE

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // A null bundle means first creation. On recreation the child fragment manager restores
        // the container's fragment itself, so no replace is done here.
        if (savedInstanceState == null) {
            // All three conditions must hold. A null gold flag counts as false. For example, gold
            // true with checkout enabled falls through to coupons.
            if (viewModel.getGoldFlag().value == true &&
                viewModel.isCheckoutEnabled() == false &&
                context?.getThemeAttrBoolean(R.attr.iab_show_rewards_tab) == true
            ) {
                // the rewards tab sits at index 1
                selectedTab = 1
                // commit(true) allows state loss, so the replace still goes through if state has
                // already been saved.
                childFragmentManager.commit(true) { replace(R.id.fragment_container, RewardsFragment()) }
                with(binding.tabs) { selectTab(getTabAt(1), true) }
                trackTab(SavingsSection.Rewards, DrawerAction.OPEN)
            } else {
                selectedTab = INITIAL_STATE
                childFragmentManager.commit(true) { replace(R.id.fragment_container, CouponsFragment()) }
                trackTab(SavingsSection.Savings, DrawerAction.OPEN)
            }
        }
        // The header is rebuilt with a fresh StoreItem on every store emission while the view
        // lives.
        viewModel.getStore().observe(viewLifecycleOwner) { store ->
            binding.storeHeader.bind(StoreItem(store, viewModel), viewLifecycleOwner)
        }
        binding.close.setOnClickListener {
            // Any value other than 0 is logged as a rewards close. After logging, the sheet
            // collapses back to the bottom bar.
            if (selectedTab == INITIAL_STATE) {
                trackTab(SavingsSection.Savings, DrawerAction.CLOSE)
            } else {
                trackTab(SavingsSection.Rewards, DrawerAction.CLOSE)
            }
            viewModel.setSheetState(StoreCheckoutViewModel.SheetState.BottomBar)
        }
        // When the attribute is false or there is no context, the tabs are hidden and no listener
        // is set. The first-creation branch above needs this same attribute, so in that case the
        // drawer always starts on coupons.
        val shouldShowRewardsTab = context?.getThemeAttrBoolean(R.attr.iab_show_rewards_tab) == true
        if (!shouldShowRewardsTab) {
            binding.tabs.showUi = shouldShowRewardsTab
        } else {
            if (savedInstanceState != null) {
                // Any restored fragment that is not the coupons fragment counts as rewards. An
                // empty container skips the block, leaving selectedTab at INITIAL_STATE.
                childFragmentManager.findFragmentById(R.id.fragment_container)?.let {
                    with(binding.tabs) {
                        if (it is CouponsFragment) {
                            selectedTab = INITIAL_STATE
                            selectTab(getTabAt(INITIAL_STATE), true)
                        } else {
                            selectedTab = 1
                            selectTab(getTabAt(1), true)
                        }
                    }
                }
            }
            // Index 0 shows coupons; any other index shows rewards. The open event is logged
            // before the fragment is replaced.
            binding.tabs.tabSelectionListener = { index ->
                selectedTab = index

                if (index == INITIAL_STATE) {
                    trackTab(SavingsSection.Savings, DrawerAction.OPEN)
                    childFragmentManager.commit(true) { replace(R.id.fragment_container, CouponsFragment()) }
                } else {
                    trackTab(SavingsSection.Rewards, DrawerAction.OPEN)
                    childFragmentManager.commit(true) { replace(R.id.fragment_container, RewardsFragment()) }
                }
            }
        }

        // A VIEW event with every deal code is sent each time the view is created. Nothing is sent
        // while melreTix is null.
        viewModel.getMelreTix().value?.let {
            // The codes are sent in the same order as the list.
            viewModel.analytics.trackCouponClick(
                action = CouponAction.VIEW,
                it.map { it.code },
                CouponSource.WEBVIEW_DRAWER,
            )
        }
    }

    /**
     * Maps Rewards to the REWARDS tab and every other section to SAVINGS, then logs the action
     * with that tab.
     */
    fun trackTab(
        savingsSection: SavingsSection,
        action: DrawerAction,
    ) {
        val tab =
            if (savingsSection == SavingsSection.Rewards) DrawerTab.REWARDS else DrawerTab.SAVINGS
        viewModel.analytics.trackDrawerInteraction(action = action, currentTab = tab)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Passing false leaves attaching the view to the fragment manager.
        val view = inflater.inflate(R.layout.iab_web_view_checkout_savings_fragment, container, false)
        // resolve every required child view; the error names the first one missing
        var missingId = R.id.close
        val close = findChildViewById(view, R.id.close) as FrameLayout?
        if (close != null) {
            missingId = R.id.fragment_container
            val fragmentContainer = findChildViewById(view, R.id.fragment_container) as FragmentContainerView?
            if (fragmentContainer != null) {
                missingId = R.id.shadow
                val shadow = findChildViewById<View>(view, R.id.shadow)
                if (shadow != null) {
                    missingId = R.id.storeHeader
                    val storeHeader = findChildViewById(view, R.id.storeHeader) as WebViewStoreHeaderView?
                    if (storeHeader != null) {
                        missingId = R.id.tabs
                        val tabs = findChildViewById(view, R.id.tabs) as UiSegmentedControl?
                        if (tabs != null) {
                            // The layout's root must be a ConstraintLayout, or the cast throws.
                            val root = view as ConstraintLayout
                            binding = WebViewCheckoutSavingsBinding(root, close, fragmentContainer, shadow, storeHeader, tabs)
                            return root
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. For example, if tabs is absent while every earlier
        // view is found, the message names tabs.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId),
        )
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

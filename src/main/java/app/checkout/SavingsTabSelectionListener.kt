/*
 * Reacts to a segmented-control selection inside WebViewCheckoutSavingsFragment by putting the
 * coupons screen (position 0) or the rewards screen (position 1) into fragment_container and
 * recording a tab-change event. The fragment's selectedTab is read to skip reselecting the tab
 * already shown, and it is written after every call, so it must always match the screen that is
 * currently displayed.
 */
package app.checkout

import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.inappbrowser.webViewCheckout.bottomSheet.WebViewCheckoutSavingsFragment
import com.paypal.uicomponents.UiSegmentedControl
import app.coupons.CouponsFragment
import rewards.RewardsFragment
import app.savings.analytics.AbstractAnalyticsTracker
import app.norbera.SavingsSection
import app.segmented.SegmentedControlApi

internal class SavingsTabSelectionListener(private val fragment: WebViewCheckoutSavingsFragment) : UiSegmentedControl.a_2 {

    override fun a(segmentedControlItem: SegmentedControlApi.SegmentedControlItem?) {
        // A null item is not position 0, so it goes to the else branch, fails the position-1 check
        // there as well and changes nothing on screen.
        val firstIsCoupons = segmentedControlItem != null && segmentedControlItem.position == 0

        if (firstIsCoupons) {
            if (fragment.selectedTab != 0) {
                val transaction = androidx.fragment.app.a_2(fragment.h0())
                // Coupons sit to the left of rewards, so the four slide resources set here are the
                // mirror of those set in the rewards branch.
                transaction.d = R.anim.slide_in_left
                transaction.e = R.anim.slide_out_right
                transaction.f = R.anim.slide_in_right
                transaction.g = R.anim.slide_out_left
                transaction.d(R.id.fragment_container, CouponsFragment(), null)
                transaction.g()
                fragment.trackTab(SavingsSection.Savings, AbstractAnalyticsTracker.DrawerAction.TAB_CHANGE)
            }
        } else {
            if (segmentedControlItem != null && segmentedControlItem.position == 1) {
                if (fragment.selectedTab != 1) {
                    val transaction = androidx.fragment.app.a_2(fragment.h0())
                    transaction.d = R.anim.slide_in_right
                    transaction.e = R.anim.slide_out_left
                    transaction.f = R.anim.slide_in_left
                    transaction.g = R.anim.slide_out_right
                    transaction.d(R.id.fragment_container, RewardsFragment(), null)
                    transaction.g()
                    fragment.trackTab(SavingsSection.Rewards, AbstractAnalyticsTracker.DrawerAction.TAB_CHANGE)
                }
            }
        }

        // This runs even when no screen was swapped: a null item stores 0, and a position other
        // than 0 or 1 is stored without changing the screen.
        fragment.selectedTab = segmentedControlItem?.position ?: 0
    }

    override fun b() {}

    override fun c() {}
}

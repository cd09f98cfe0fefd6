package coupon

import app.coupons.ViewMoreCouponsAction
import androidx.lifecycle.LiveData
import app.adapter.Item
import app.savings.analytics.StoreEventsViewModel

/**
 * Every instance matches any other AnalyticsItem with equal content; viewModel is kept only as
 * linkHandler.
 */
class AnalyticsItem(store: LiveData<*>, val eventsViewModel: StoreEventsViewModel, viewModel: ViewMoreCouponsAction) : Item {
    val linkHandler: () -> Unit = viewModel
    override fun hasSameContent(other: Item) = true
    override fun isSameItem(other: Item, compareContents: Boolean) = other is AnalyticsItem
}

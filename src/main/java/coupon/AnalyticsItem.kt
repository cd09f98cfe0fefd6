/*
 * List item holding a store events view model and a link callback; any two instances compare equal
 * as items and as content.
 */
package coupon

import androidx.lifecycle.LiveData
import app.adapter.Item
import app.savings.analytics.StoreEventsViewModel

class AnalyticsItem(store: LiveData<*>, val eventsViewModel: StoreEventsViewModel, viewModel: () -> Unit) : Item {
    val linkHandler: () -> Unit = viewModel
    override fun isSameItem(other: Item) = other is AnalyticsItem
    override fun isSameContent(other: Item, compareContents: Boolean) = other is AnalyticsItem
}

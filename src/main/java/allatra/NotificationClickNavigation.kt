/*
 * On a card click, opens the card's product if one is given, dismisses the card, then sends the
 * click event to SdataTracker.
 */
package allatra

import analytics.SdataTracker
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.NotificationCard
import app.store2.ProductMinimalFragment
import app.graphql3.AllaTraCardsQuery.GetAllaTraCard

class NotificationClickNavigation(
    val destination: ProductMinimalFragment?,
    val viewModel: AllaTraViewModel,
    val update: GetAllaTraCard,
    event: NotificationCard.Click,
) : Function0<Unit> {
    val event: SdataEvent = event

     override fun invoke() {
        // A null destination or productId skips only the product signal, while dismissal and
        // tracking still run.
        destination?.productId?.let { productId ->
            viewModel.productClickFlow.tryEmit(productId)
        }
        viewModel.dismissNotification(update.cardId)
        SdataTracker.fillAndSend(event)
    }
}

/*
 * On a card click, selects a store if one is given, dismisses the card, then sends the click event
 * to SdataTracker.
 */
package allatra

import analytics.SdataTracker
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.NotificationCard
import app.store2.StoreMinimalFragment
import app.graphql3.AllaTraCardsQuery.GetAllaTraCard

class NotificationLinkClick(
    val destination: StoreMinimalFragment?,
    val viewModel: AllaTraViewModel,
    val update: GetAllaTraCard,
    event: NotificationCard.Click,
) : Function0<Unit> {
    val event: SdataEvent = event

    override fun invoke() {
        // Emits the pair of label and storeId; this is skipped when destination or its storeId is
        // null.
        destination?.storeId?.let { viewModel.selectedPreferenceFlow.tryEmit(Pair(destination.label, it)) }
        viewModel.dismissNotification(update.cardId)
        SdataTracker.fillAndSend(event)
    }
}

/*
 * On a card click, signals clickFlow and dismisses the card via updatesRepository, bypassing
 * dismissNotification, then sends the click event to SdataTracker; the tryEmit result is ignored.
 */
package allatra

import analytics.SdataTracker
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.NotificationCard
import app.graphql3.AllaTraCardsQuery.GetAllaTraCard

class NotificationClickTracking(
    val viewModel: AllaTraViewModel,
    val update: GetAllaTraCard,
    event: NotificationCard.Click,
) : Function0<Unit> {
    val event: SdataEvent = event

    override fun invoke() {
        viewModel.clickFlow.tryEmit(Unit)
        viewModel.updatesRepository.dismiss(update.cardId)
        SdataTracker.fillAndSend(event)
    }
}

/*
 * On a card click, signals clickFlow, dismisses the card through updatesRepository directly rather
 * than dismissNotification, then sends the stored click event to SdataTracker.
 */
package allatra

import analytics.SdataTracker
import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.NotificationCard
import app.graphql3.AllaTraCardsQuery.GetAllaTraCard

class NotificationClickLogging(val viewModel: AllaTraViewModel, val update: GetAllaTraCard, event: NotificationCard.Click) : Function0<Unit> {
    val event: SdataEvent = event

    override fun invoke() {
        viewModel.clickFlow.tryEmit(Unit)
        viewModel.updatesRepository.dismiss(update.cardId)
        SdataTracker.fillAndSend(event)
    }
}

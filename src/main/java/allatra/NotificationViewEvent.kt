/*
 * Logs a card's view event through the view model, which holds it upcast as SdataEvent.
 */
package allatra

import com.ixdabex.honeyandroid.sdata.SdataEvent
import com.ixdabex.honeyandroid.sdata.events.NotificationCard

class NotificationViewEvent(val viewModel: AllaTraViewModel, event: NotificationCard.View) : Function0<Unit> {
    val event: SdataEvent = event

    override fun invoke() =
        viewModel.logEvent(event)
}

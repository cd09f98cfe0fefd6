/*
 * Passes the bound card's cardId to the view model's dismissNotification when invoked.
 */
package allatra

import app.graphql3.AllaTraCardsQuery.GetAllaTraCard

class NotificationDismissReporting(val viewModel: AllaTraViewModel, val update: GetAllaTraCard) : Function0<Unit> {
    override fun invoke() =
        viewModel.dismissNotification(update.cardId)
}

package app.repository

import app.graphql3.AllaTraCardsQuery.GetAllaTraCard
import kotlinx.coroutines.flow.StateFlow

interface AllaTra {

    /**
     * Null before the first load, then a list that may be empty.
     */
    fun observeUpdates(): StateFlow<MutableList<GetAllaTraCard>?>

    /**
     * Marks the update as viewed. The update will immediately be removed from the list in
     * [observeUpdates] and a network request will be sent to tell the server that this update for
     * the current user has been viewed. Does nothing when no user email is known.
     */
    fun markViewed(cardId: String)

    fun refresh()
}

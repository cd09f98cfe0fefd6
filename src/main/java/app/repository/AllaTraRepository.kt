/*
 * Keeps the current user's cards in a StateFlow and reloads them with a GraphQL query whenever the
 * user state LiveData emits a value that differs from the previous one. Cards whose type the
 * client does not recognize are dropped. The value is null until the first load and holds a list
 * after that. markViewed removes a card locally at once and then sends the viewed mutation on the
 * injected scope. refresh restarts the collection that drives the reloads.
 */
package app.repository

import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import app.graphql.MobileUpdateAllaTraCardMutation
import app.graphql3.AllaTraCardsQuery
import app.graphql3.AllaTraCardsQuery.GetAllaTraCard
import app.network.HoneyApi2
import app.network.Result
import app.search.NotificationType
import app.search.AllaTraUpdateCardInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.apollographql.apollo.api.Input

class AllaTraRepository(
    private val honeyApi: HoneyApi2,
    private val userRepository: UserRepository,
    externalScope: CoroutineScope,
) : AllaTra {

    private val externalScope: CoroutineScope
    private val updates = MutableStateFlow<MutableList<GetAllaTraCard>?>(null)
    private val readOnlyUpdates = updates.asStateFlow()
    private var refreshJob: Job? = null
    override fun observeUpdates(): StateFlow<MutableList<GetAllaTraCard>?> = readOnlyUpdates

    init {
        // This is assigned before refresh() because refresh launches on this scope. The property
        // initializers above also run before this block, so refreshJob's null initializer cannot
        // overwrite the job that refresh stores.
        this.externalScope = externalScope
        refresh()
    }

    override fun markViewed(cardId: String) {
        val userId = userRepository.observeEmail().value ?: return
        // This builds a new list instead of editing the old one, so the StateFlow sees a changed
        // value. If no card matched, the copy equals the old list and nothing is emitted. A null
        // value becomes an empty list.
        updates.value = (readOnlyUpdates.value?.toMutableList() ?: mutableListOf())
            .apply { removeAll { it.cardId == cardId } }
        // The mutation result is ignored, and the local removal is not undone if the request
        // fails.
        externalScope.launch {
            honeyApi.mutate(
                Dispatchers.IO,
                MobileUpdateAllaTraCardMutation(
                    card = AllaTraUpdateCardInput(
                        cardId = cardId,
                        userId = userId,
                        viewed = Input.optional(true),
                    ),
                )
            )
        }
    }

    override fun refresh() {
        // Any earlier collector is cancelled first, so repeated calls leave only one active.
        refreshJob?.cancel()
        refreshJob = externalScope.launch(Dispatchers.Main) {
            // Every emission of the user state reloads the cards, and each call replaces the
            // previous collection.
            userRepository.observeUserState().distinctUntilChanged().asFlow().collect {
                update()
            }
        }
    }

    private suspend fun update(){
        // Every load stores a list, empty when nothing usable comes back, so after the first load
        // the flow no longer holds null.
        updates.value = getShownUpdates().valueOrFirst?.toMutableList()?: mutableListOf()
    }

    private suspend fun getShownUpdates(): Result<List<GetAllaTraCard>> {
        val userEmail = userRepository.observeEmail().value
            ?: return Result.Success(emptyList())

        // A failure is rewrapped with the same throwable. On success, cards of type UNKNOWN__ are
        // removed; Apollo generates that value for types the client schema lacks. With no user id,
        // an empty success is returned and no query is sent.
        return when (
            val result = honeyApi.query(
                Dispatchers.IO,
                AllaTraCardsQuery(userEmail),
            )
        ) {
            is Result.Failure -> Result.Failure(result.throwable)
            is Result.Success -> Result.Success(
                result.value.getAllaTraCards
                    .filter { it.type != NotificationType.`UNKNOWN__` },
            )
        }
    }

}

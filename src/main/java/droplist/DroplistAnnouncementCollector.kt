/*
 * Announces a fixed past-tense deletion message on the list for accessibility each time the view
 * model's search query changes to a new non-empty value.
 */
package droplist

import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.droplist.DroplistCollectionFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class DroplistAnnouncementCollector(private val fragment: DroplistCollectionFragment) {

    suspend fun collectAnnouncements() {
        fragment.viewModel.searchQuery
            .nonEmptyStringFlow()
            .distinctUntilChanged()
            .collect(DeletionAnnouncer(fragment))
    }

    /**
     * Drops empty strings, and the distinctUntilChanged after it then collapses repeats that were
     * separated only by an empty value, so "a", "", "a" announces once.
     */
    private fun StateFlow<String>.nonEmptyStringFlow(): Flow<String> {
        return flow {
            collect { string ->
                if (string.isNotEmpty()) {
                    emit(string)
                }
            }
        }
    }

    private class DeletionAnnouncer(private val fragment: DroplistCollectionFragment) : FlowCollector<String> {
        /**
         * The emitted string itself is ignored.
         */
        override suspend fun emit(string: String) {
            fragment.binding.listRecyclerView.announceForAccessibility(
                fragment.getString(R.string.droplist_context_delete_menu_item_title_past_tense)
            )
        }
    }
}

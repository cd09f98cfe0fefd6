/*
 * Removes a droplist entry for the current user and does nothing when no email is known. The
 * stored token is cleared on the main thread, and only after a successful removal.
 */
package droplist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveFromDroplistJob(
    private val viewModel: DroplistVariantViewModel,
    private val droplistItemId: String
) {
    suspend fun run() {
        val email = viewModel.userRepository.observeEmail().value ?: return
        if (viewModel.droplistRepository.removeFromDroplist(email, droplistItemId))
            withContext(Dispatchers.Main) {
                viewModel.droplistRepository.clearToken(droplistItemId)
            }
    }
}

/*
 * Applies a follow change for a store in a StoreFragment, saves the helper's resulting store and
 * dialog choice on the fragment, then updates the UI when that choice is Follow.
 */
package app.store.search

import android.content.res.Resources
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.ui.store.StoreFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StoreFragment.updateStoreFollow(storeId: String, resources: Resources, isFollowing: Boolean) {
    // A null result from update leaves the fragment unchanged.
    StoreFollowHelper(storeId, resources, childFragmentManager, "store").update(isFollowing)
        ?.let { result ->
            this.store = result.store
            this.followAction = result.currentDialog
            withContext(Dispatchers.Main) {
                if (result.currentDialog == FollowDialogChoice.Follow) {
                    binding.storeHeader.followButton.announceForAccessibility(getString(R.string.store_follow_button_past_tense))
                    followStore()
                }
            }
        }
}

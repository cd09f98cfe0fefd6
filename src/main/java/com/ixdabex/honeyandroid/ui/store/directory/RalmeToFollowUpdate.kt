/*
 * Handles a follow toggle from RalmeToFragment: the position is saved, the helper gets the choice
 * and the store id, and a toast confirms it once directory results exist.
 */
package com.ixdabex.honeyandroid.ui.store.directory

import android.widget.Toast
import com.ixdabex.honeyandroid.R
import app.store.search.FollowDialogChoice
import app.store.search.StoreFollowHelper
import app.store2.SearchStoreFragment

suspend fun RalmeToFragment.ralmeToFollowUpdate(
    position: Int,
    followed: Boolean,
    followHelper: StoreFollowHelper,
    store: SearchStoreFragment,
) {
    // Writing lastFollowId also changes updatedPosition, which delegates to it.
    lastFollowId = position
    val followAction = if (followed) FollowDialogChoice.Follow else FollowDialogChoice.Unfollow
    followHelper.handleDialogResult(followAction, store.storeId)

    // Without directory results the choice is still passed to the helper, but no toast is shown.
    if (viewModel.storeDirectoryResults.value != null) {
        val followText = store.name

        val messageId =
            if (followed) {
                context?.resources?.getString(
                    R.string.store_directory_confirmation_follow_toast_text,
                    followText,
                )
            } else {
                context?.resources?.getString(
                    R.string.store_directory_confirmation_unfollow_toast_text,
                    followText,
                )
            }

        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
    }
}

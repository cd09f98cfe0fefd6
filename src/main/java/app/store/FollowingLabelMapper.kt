/*
 * Maps a following flag to a header label: true gives the following-store string, false the
 * follow-store string.
 */
package app.store

import app.text.StringResourceModel
import com.ixdabex.honeyandroid.R
import kotlin.jvm.functions.Function1

class FollowingLabelMapper : Function1<Boolean, StringResourceModel> {
    override fun invoke(isFollowing: Boolean) = if (isFollowing) {
        StringResourceModel(
            R.string.iab_header_view_following_store
        )
    } else {
        StringResourceModel(
            R.string.iab_header_view_follow_store
        )
    }

    companion object {
        /**
         * Shared instance used by StoreItem's map calls.
         */
        val instance = FollowingLabelMapper()
    }
}

/*
 * Maps a flag to a header label: true gives the unfollow string, false the same follow-store
 * string that FollowingLabelMapper returns for false.
 */
package app.store

import app.text.StringResourceModel
import com.ixdabex.honeyandroid.R
import kotlin.jvm.functions.Function1

class UnfollowLabelMapper : Function1<Boolean, StringResourceModel> {
    override fun invoke(canUnfollow: Boolean) = if (canUnfollow) {
        StringResourceModel(
            R.string.iab_header_view_unfollow
        )
    } else {
        StringResourceModel(
            R.string.iab_header_view_follow_store
        )
    }

    companion object {
        val instance = UnfollowLabelMapper()
    }
}

/*
 * Navigation directions from the collections list to a single collection screen. They carry
 * tagName in the arguments Bundle under the key "tagName".
 */
package droplist

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class DroplistCollectionsNavAction(
    val tagName: String
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_droplist_collections_fragment_to_droplist_collection_fragment

    override val arguments: Bundle get() {
        return Bundle().apply {
            // A new Bundle is built on every read of arguments.
            putString("tagName", tagName)
        }
    }

    override fun toString(): String {
        return "ActionDroplistCollectionsFragmentToDroplistCollectionFragment(tagName=$tagName)"
    }
}

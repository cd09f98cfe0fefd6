package base

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

/** Opens the store directory list on one page (a StoreDirectoryCategory value). */
data class ActionShopByStoreToStoreDirectory(val selectedDirectoryPage: String) : NavDirections {
    override val actionId: Int = R.id.action_global_to_store_directory

    override val arguments: Bundle
        get() = Bundle().apply { putString("selectedDirectoryPage", selectedDirectoryPage) }
}

/*
 * Navigation directions from the store screen to its coupons list, packing storeId and the
 * optional title into a Bundle under those key names.
 */
package app.store.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixdabex.honeyandroid.R

data class StoreToCouponsAction(
    val storeId: String,
    val title: String?
) : NavDirections {
    override val actionId get() = R.id.action_store_fragment_to_store_coupons_fragment

    @Suppress("UNCHECKED_CAST")
    override val arguments get() = Bundle().apply {
        putString("storeId", this@StoreToCouponsAction.storeId)
        putString("title", this@StoreToCouponsAction.title)
    }
}

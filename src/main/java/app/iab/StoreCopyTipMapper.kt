/*
 * Maps a Store to the string model for its copy tip. When androidFSEnabled is true it uses a fixed
 * string resource; otherwise it builds a model from the iab_copy_tip_text attribute resource.
 */
package app.iab

import app.text.StringResourceModel
import com.ixdabex.honeyandroid.R
import com.ixdabex.honeyandroid.honeyJsBridge.network.api.honey.models.Store
import androidx.arch.core.util.Function

internal class StoreCopyTipMapper: Function<Store, StringResourceModel> {

    override fun apply(store: Store): StringResourceModel =
        if (store.androidFSEnabled) {
            StringResourceModel(R.string.iab_copy_tip_store_enabled)
        } else {
            StringResourceModel(0, attributeId = R.attr.iab_copy_tip_text)
        }

}

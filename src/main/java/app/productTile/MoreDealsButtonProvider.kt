/*
 * Resolves RemoteConfigManager2 from the global Koin container on each read of value. As a
 * Function, it maps any Boolean to the same more-deals button string resource.
 */
package app.productTile

import com.ixdabex.honeyandroid.R
import androidx.arch.core.util.Function
import org.koin.core.context.GlobalContext
import app.util2.RemoteConfigManager2

class MoreDealsButtonProvider : Lazy<RemoteConfigManager2>, Function<Boolean, Int> {

    /**
     * The input is ignored, so true and false give the same resource.
     */
    override fun apply(t: Boolean): Int {
        return R.string.iab_bottom_bar_button_more_deals
    }

    override val value: RemoteConfigManager2
        get() {
            return GlobalContext.get().get(RemoteConfigManager2::class)
        }

    override fun isInitialized(): Boolean = true
}

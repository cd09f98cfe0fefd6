/*
 * Each read of value resolves RewardIconSelector through the shared Koin holder, doing the lookup
 * again every time; reading before the holder is set throws IllegalStateException.
 */
package cashback.support

import app.di2.KoinHolder
import app.reward.ui.RewardIconSelector

internal class KoinLazySecondary : sm.d_2 {
    override val value: Any
        get() {
            val koin = KoinHolder.koin

            if (koin == null) {
                throw IllegalStateException("KoinApplication has not been started")
            } else {
                val clazz = RewardIconSelector::class

                return koin.a.b.a(null, clazz, null)
            }
        }
}

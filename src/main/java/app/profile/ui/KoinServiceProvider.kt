package app.profile.ui

import com.google.android.gms.internal.measurement.m9_2
import org.koin.core.context.GlobalContext
import app.reward.ui.RewardIconSelector
import y6.m2_2

/**
 * Resolves a [RewardIconSelector] from the global Koin container on every access.
 */
class KoinServiceProvider : Lazy<RewardIconSelector>, m2_2
{
    override val value: RewardIconSelector
        get() { return GlobalContext.get().get<RewardIconSelector>() }

    // Always false: value never caches, so every read performs a new lookup in the global
    // container.
    override fun isInitialized(): Boolean = false

    override fun zza(): Any {
        return m9_2.b.zza().A().toInt()
    }
}

package app.profile.ui

import org.koin.core.context.GlobalContext
import app.reward.ui.RewardIconSelector

/**
 * Resolves a [RewardIconSelector] from the global Koin container on every access.
 */
class KoinServiceProvider : Lazy<RewardIconSelector>
{
    override val value: RewardIconSelector
        get() { return GlobalContext.get().get<RewardIconSelector>() }

    // Always false: value never caches, so every read performs a new lookup in the global
    // container.
    override fun isInitialized(): Boolean = false
}

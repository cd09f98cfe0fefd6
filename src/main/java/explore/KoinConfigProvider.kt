package explore

import app.reward.ui.RewardIconSelector

// Resolves the RewardIconSelector from the global Koin container on each access.
class KoinConfigProvider : Lazy<RewardIconSelector> {
    override val value: RewardIconSelector
        get() {
            val koin = i6.a_2.g ?: error("KoinApplication has not been started")
            return koin.a.b.a(null, RewardIconSelector::class, null) as RewardIconSelector
        }

    /**
     * Reports initialized because value is never cached, and each read asks the Koin container
     * again.
     */
    override fun isInitialized(): Boolean = true
}

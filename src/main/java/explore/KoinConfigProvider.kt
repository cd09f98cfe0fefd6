package explore

import app.reward.ui.RewardIconSelector
import org.koin.core.context.GlobalContext

// Resolves the RewardIconSelector from the global Koin container on each access.
class KoinConfigProvider : Lazy<RewardIconSelector> {
    override val value: RewardIconSelector
        get() {
            val koin = GlobalContext.getOrNull() ?: error("KoinApplication has not been started")
            return koin.get(RewardIconSelector::class, null, null) as RewardIconSelector
        }

    /**
     * Reports initialized because value is never cached, and each read asks the Koin container
     * again.
     */
    override fun isInitialized(): Boolean = true
}

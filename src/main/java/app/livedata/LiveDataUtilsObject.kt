package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** LiveData helpers the screens call as LiveDataUtils.x. */
object LiveDataUtils {
    /** The latest values of [a] and [b] as a pair: first once both have a value, then on each change of either. */
    @Suppress("UNCHECKED_CAST")
    fun <A, B> combine(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
        val result = MediatorLiveData<Pair<A, B>>()
        val update = { if (a.isInitialized && b.isInitialized) result.value = Pair(a.value as A, b.value as B) }
        result.addSource(a) { update() }
        result.addSource(b) { update() }
        return result
    }
}

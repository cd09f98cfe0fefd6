/*
 * Maps each upstream LiveData pair to that LiveData's current value by collecting the upstream
 * through LiveDataMappingCollector. Nothing runs until collect is called.
 */
package belvaren

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveDataMappingFlow(
    private val upstream: Flow<Pair<LiveData<String?>, Boolean>>
) : Flow<Pair<String?, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Pair<String?, Boolean>>) =
        upstream.collect(LiveDataMappingCollector(collector))
}

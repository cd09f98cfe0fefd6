/*
 * Adapts a collector of plain string pairs to accept LiveData pairs. It forwards each pair with
 * the LiveData's value read at emit time, which is null when unset.
 */
package belvaren

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.FlowCollector

class LiveDataMappingCollector(
    private val collector: FlowCollector<Pair<String?, Boolean>>
) : FlowCollector<Pair<LiveData<String?>, Boolean>> {

    override suspend fun emit(value: Pair<LiveData<String?>, Boolean>) {
        collector.emit(value.first.value to value.second)
    }
}

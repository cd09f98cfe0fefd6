/*
 * Wraps a flow of store and flag pairs so that each pair is emitted as the store's short URL with
 * the flag unchanged. Nothing is mapped until this flow is collected, and each collection collects
 * the upstream again.
 */
package app.store.coupons

import app.deals.mapping.toShortStoreUrl
import app.store2.StoreFragment2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<Pair<StoreFragment2, Boolean>>) : Flow<Pair<String, Boolean>> {

    class MappedFlowCollector(private val collector: FlowCollector<Pair<String, Boolean>>) : FlowCollector<Pair<StoreFragment2, Boolean>> {
        override suspend fun emit(value: Pair<StoreFragment2, Boolean>) = collector.emit(value.first.toShortStoreUrl() to value.second)
    }

    override suspend fun collect(collector: FlowCollector<Pair<String, Boolean>>) {
        upstream.collect(MappedFlowCollector(collector))
    }
}

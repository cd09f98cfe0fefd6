package allatra

import kotlinx.coroutines.flow.FlowCollector

// Forwards every received value as Unit.
internal class MappedFlowCollector(
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The value is dropped, so null and repeated lists still emit Unit.
        upstream.emit(Unit)
    }
}

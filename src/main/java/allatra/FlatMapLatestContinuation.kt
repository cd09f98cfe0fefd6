package allatra

import app.store2.UserFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestContinuation(
    val source: Flow<List<*>>,
) : suspend (FlowCollector<Any?>, UserFragment) -> Unit {
    // Each new user restarts collection of the source, whose lists are forwarded as Unit.
    override suspend fun invoke(collector: FlowCollector<Any?>, user: UserFragment) {
        // The user value is unused; output depends only on source, and emitAll suspends until
        // source completes.
        collector.emitAll(object : Flow<Any?> {
            override suspend fun collect(downstream: FlowCollector<Any?>) {
                source.collect(MappedFlowCollector(downstream))
            }
        })
    }
}

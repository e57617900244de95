package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Block run in the new context: hands the collector on to the operator's own collection.
internal fun <T> collectWithContextUndispatchedBlock(
    operator: ChannelFlowOperator<*, T>,
): suspend (FlowCollector<T>) -> Unit = { collector ->
    operator.i(collector)
}

/*
 * Collector adapter that wraps each viewport hint with its fixed generation id and forwards it,
 * suspending until the downstream collector's emit returns.
 */
package paging

import kotlinx.coroutines.flow.FlowCollector

class GenerationalViewportHintCollector(
    private val collector: FlowCollector<GenerationalViewportHint>,
    private val generationId: Int
) : FlowCollector<ViewportHint> {
    override suspend fun emit(value: ViewportHint) {
        collector.emit(
            GenerationalViewportHint(
                generationId = generationId,
                hint = value
            )
        )
    }
}

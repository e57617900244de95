/*
 * A continuation object that lets the collector's emit resume after it suspends.
 */
package com.evritro.app.feature_broadcast.presenter.broadcast

import app.flow2.SwitchingFlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class FilterEmitContinuation(
    private val collector: SwitchingFlowCollector,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var label: Int = 0
    @JvmField
    var result: Result<Any?>? = null

    /**
     * Stores the resume result and sets the sign bit of label, then calls emit again with a null
     * value and this object, so emit can pick up its saved label and result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        // Resumes the collector's emit with this continuation as its state holder
        @Suppress("UNCHECKED_CAST")
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}

/*
 * Adapts either a u_2 or a suspend lambda into a FlowCollector of p_2 values, and kind records
 * which constructor ran. emit forwards each value to that target. getFunctionDelegate exposes the
 * target as a Function. equals and hashCode compare adapters by that target rather than by
 * identity.
 */
package paging

import androidx.paging.p_2
import androidx.paging.u_2
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector

class FlowAdapter<T : Any> : FlowCollector<p_2<T>>, FunctionAdapter {
    constructor(producer: u_2<p_2<T>>) {
        this.kind = 0
        this.delegate = producer
    }

    constructor(producer: suspend (p_2<T>) -> Unit) {
        this.kind = 1
        this.delegate = producer
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            // Wraps the u_2 in a bound reference to its two-argument send, the value plus the
            // continuation, so adapters over the same u_2 yield equal references.
            0 ->
                FunctionReferenceImpl(
                    2,
                    delegate as u_2<*>,
                    u_2::class.java,
                    "send",
                    "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                    0,
                )
            else -> delegate as suspend (p_2<T>) -> Unit
        }

    override suspend fun emit(value: p_2<T>) =
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val sender =
                    delegate as u_2<p_2<T>>
                sender.B.p(value)
            }
            else -> {
                @Suppress("UNCHECKED_CAST") val block =
                    delegate as suspend (p_2<T>) -> Unit
                block(value)
            }
        }

    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 ->
                other is FlowCollector<*> &&
                    other is FunctionAdapter &&
                    getFunctionDelegate() == other.getFunctionDelegate()
            else ->
                other is FlowCollector<*> &&
                    other is FunctionAdapter &&
                    delegate == other.getFunctionDelegate()
        }
    }

    override fun hashCode(): Int {
        return when (kind) {
            0 -> getFunctionDelegate().hashCode()
            else -> delegate.hashCode()
        }
    }

    val delegate: Any
    val kind: Int
}

/*
 * Wraps a one-argument function as a LiveData Observer. Equality and hash come from the wrapped
 * function, so two wrappers of the same function compare equal.
 */
package app.broadcast.flow

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(
    val kind: Int, val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        this.function.invoke(t)
    }

    override val functionDelegate: Function<*>
        get() = this.function

    /**
     * Any Observer that also implements FunctionAdapter is compared by its delegate, not only
     * other FunctionObserver instances.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Observer<*> || other !is FunctionAdapter)
            false
        else
            this.function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}

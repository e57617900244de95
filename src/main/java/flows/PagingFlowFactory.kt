package flows

import kotlinx.coroutines.flow.MutableStateFlow

/** Builds the state flows that view models keep their current value in. */
object PagingFlowFactory {
    @JvmStatic
    fun <T> create(initialValue: T): MutableStateFlow<T> = MutableStateFlow(initialValue)
}

package flows

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The read-only view of a view model's mutable state. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class PagingStateFlow<T>(source: MutableStateFlow<T>) : StateFlow<T> by source.asStateFlow()

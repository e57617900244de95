package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * Base class for coroutine context elements, bound to the given [key].
 */
abstract class AbstractContextElement(
    override val key: CoroutineContext.Key<*>,
) : CoroutineContext.Element

package com.evritro.app.common.paging

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import pagerequest.PageRequest

// Wraps the request block so that it runs on the given dispatcher.
private fun <T> makeRequest(
    dispatcher: CoroutineDispatcher,
    block: suspend (PageRequest) -> T,
): suspend (PageRequest) -> T = { request ->
    withContext(dispatcher) {
        block(request)
    }
}

/**
 * Unlike makeRequest, no dispatcher switch: the block runs in the caller's coroutine context.
 */
private fun <T> mediator(
    block: suspend (PageRequest) -> T,
): suspend (PageRequest) -> T = { request ->
    block(request)
}

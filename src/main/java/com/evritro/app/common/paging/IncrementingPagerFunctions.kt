package com.evritro.app.common.paging

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import paging.PageParams

// Wraps the request block so that it runs on the given dispatcher.
private fun <T> makeRequest(
    dispatcher: CoroutineDispatcher,
    block: suspend (PageParams) -> T,
): suspend (PageParams) -> T = { request ->
    withContext(dispatcher) {
        block(request)
    }
}

/**
 * Unlike makeRequest, no dispatcher switch: the block runs in the caller's coroutine context.
 */
private fun <T> mediator(
    block: suspend (PageParams) -> T,
): suspend (PageParams) -> T = { request ->
    block(request)
}

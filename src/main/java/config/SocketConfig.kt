package config

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Where the socket's blocking work (connect, close, send) runs.
 */
class SocketConfig(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO,
)

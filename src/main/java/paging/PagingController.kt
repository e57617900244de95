/*
 * Holds a PagingCore built from the given config together with a Mutex.
 */
package paging

import kotlinx.coroutines.sync.Mutex

class PagingController (config:PagingConfig){
    val mutex = Mutex()
    val core = PagingCore(config)
}

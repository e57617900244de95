/*
 * Header state wrapping a list of connection live streams.
 */
package app.feed

import app.stream.ConnectionLiveStream

data class LiveStreamers(val list: List<ConnectionLiveStream>) : HeaderState()

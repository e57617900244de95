/*
 * Room result holding a speaker code and a listener code.
 */
package app.broadcast.flow

data class RoomCodesCreated(val speakerCode: String, val listenerCode: String) : RoomResult()

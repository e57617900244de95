/*
 * Room result carrying a room id.
 */
package app.broadcast.flow

data class RoomCreated(val roomId: String) : RoomResult()

package broadcastflow

import app.broadcast.flow.RoomResult

/**
 * No voice room yet.
 */
object RoomIdle : RoomResult()

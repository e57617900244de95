package streaming

/**
 * A room code keyed by its role.
 */
typealias Param = model.RoomCodeItem

package app.broadcast.flow

/**
 * Step of the voice room's setup: RoomIdle, RoomCreated, then RoomCodesCreated.
 */
abstract class RoomResult

/*
 * Creates rooms and fetches room codes through the room API, reducing each response to the pieces
 * callers need.
 */
package com.evritro.app.feature_broadcast.data.repo

import api.stream.RoomApi
import model.RoomCodeItem
import app.room.request.CreateRoomBody
import java.util.UUID

class VoiceRoomRepository(
    private val api: RoomApi
) {

    suspend fun createRoom(): String {
        // A fresh random UUID is sent as the name, so each call asks for a differently named room,
        // and only the new room's id is returned.
        return api
            .createRoom(
                CreateRoomBody(
                    name = UUID.randomUUID().toString()
                )
            )
            .id
    }

    suspend fun createRoomCodes(
        roomId: String
    ): List<RoomCodeItem> {
        return api
            .createRoomCodes(roomId)
            .data
            .map {
                RoomCodeItem(
                    role = it.role,
                    code = it.code
                )
            }
    }
}

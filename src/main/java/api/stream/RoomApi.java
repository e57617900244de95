package api.stream;

import app.room.request.CreateRoomBody;

import http.BodyParam;
import http.HttpPost;
import http.PathParam;

import com.evritro.app.feature_broadcast.data.remote.model.create_room.response.CreateRoomResponse;
import com.evritro.app.feature_broadcast.data.remote.model.create_room.response.RoomCodesResponse;

import kotlin.coroutines.Continuation;

/**
 * Both calls return their response types directly rather than in a Result.
 */
public interface RoomApi {

    @HttpPost("/v2/rooms")
    Object createRoom(@BodyParam CreateRoomBody createRoomBody, Continuation<? super CreateRoomResponse> continuation);

    /**
     * Sends no body; roomId alone selects the room.
     */
    @HttpPost("v2/room-codes/room/{roomId}")
    Object createRoomCodes(@PathParam("roomId") String str, Continuation<? super RoomCodesResponse> continuation);
}

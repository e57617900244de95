/*
 * Declares two Retrofit POSTs: one creates a room from a CreateRoomBody, and the other requests
 * codes for the room whose id is in its path.
 */
package api.stream;

import app.room.request.CreateRoomBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.evritro.app.feature_broadcast.data.remote.model.create_room.response.CreateRoomResponse;
import com.evritro.app.feature_broadcast.data.remote.model.create_room.response.RoomCodesResponse;

import kotlin.coroutines.Continuation;

public interface RoomApi {

    @POST("/v2/rooms")
    Object createRoom(@Body CreateRoomBody createRoomBody, Continuation<? super CreateRoomResponse> continuation);

    /**
     * With no leading slash, this path resolves against the base URL's own path, unlike the rooted
     * /v2/rooms.
     */
    @POST("v2/room-codes/room/{roomId}")
    Object createRoomCodes(@Path("roomId") String str, Continuation<? super RoomCodesResponse> continuation);
}

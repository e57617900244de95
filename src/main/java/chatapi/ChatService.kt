/*
 * Retrofit declaration of the chat HTTP endpoints for rooms, the unread status, paged messages,
 * sending and read marks. Every call suspends and yields a Result. Each path starts with "/", so
 * Retrofit resolves it from the host root of the base URL and drops any path the base URL has.
 */
package chatapi

import com.evritro.app.feature_chat.data.remote.model.ChatMessageBody
import com.evritro.app.feature_chat.data.remote.model.ChatRoomBody
import com.evritro.app.feature_chat.data.remote.model.ChatRoomDto
import com.evritro.app.feature_chat.data.remote.model.MessageDto
import com.evritro.app.feature_chat.data.remote.model.UnreadChatMessageStatusDto
import com.evritro.app.feature_notifications.data.remote.model.MarkAsReadBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatService {

    @POST("/chat/v1/room")
    suspend fun createChatRoom(@Body body: ChatRoomBody): Result<ChatRoomDto?>

    @GET("/chat/v1/rooms")
    suspend fun getChatRooms(): Result<List<ChatRoomDto>>

    @GET("/chat/v1/unread/status")
    suspend fun getUnreadChatMessageStatus(): Result<UnreadChatMessageStatusDto>

    /**
     * roomId fills the path and skip and take go as query parameters, for example
     * /chat/v1/room/abc/messages?skip=40&take=20.
     */
    @GET("/chat/v1/room/{roomId}/messages")
    suspend fun getChatRoomMessages(
        @Path("roomId") roomId: String,
        @Query("skip") skip: Int,
        @Query("take") take: Int,
    ): Result<List<MessageDto>>

    @POST("/chat/v1/message")
    suspend fun postMessage(@Body body: ChatMessageBody): Result<MessageDto>

    @PUT("/chat/v1/message/read")
    suspend fun markAsRead(@Body body: MarkAsReadBody): Result<Unit>
}

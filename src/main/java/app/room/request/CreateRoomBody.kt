/*
 * Request body for creating a room, serialized by Gson with the key template_id; only name has no
 * default.
 */
package app.room.request

import com.google.gson.annotations.SerializedName

data class CreateRoomBody(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String = "description",
    @SerializedName("template_id") val templateId: String = "YOUR_TEMPLATE_ID",
    @SerializedName("region") val region: String = "us",
)

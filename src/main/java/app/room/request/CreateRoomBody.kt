package app.room.request

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only name must be supplied; the other fields fall back to these defaults.
 */
data class CreateRoomBody(
    @FieldAlias("name") val name: String,
    @FieldAlias("description") val description: String = "description",
    @FieldAlias("template_id") val templateId: String = "YOUR_TEMPLATE_ID",
    @FieldAlias("region") val region: String = "us",
)

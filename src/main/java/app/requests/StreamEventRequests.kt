package app.requests

import app.streamevent.model.StreamEventData
import com.evritro.app.feature_broadcast.data.remote.model.CreateStreamEventRequestBody

/**
 * Builds the body of the create and update calls; image is the uploaded wallpaper's URL, null when
 * there is none.
 */
fun StreamEventData.toRequestBody(image: String?): CreateStreamEventRequestBody =
    CreateStreamEventRequestBody(
        streamType = streamEventType.name,
        myRole = myRole.name,
        title = title,
        category = categories.map { it.toString() },
        models = models?.map { it.toString() },
        duration = durationMin,
        description = description,
        location = location,
        willStartAt = willStartAt ?: System.currentTimeMillis(),
        wallpaperUrl = image,
        ticketPrice = ticketPrice?.toFloatOrNull(),
        leadPhotographerId = leadPhotographerId
    )

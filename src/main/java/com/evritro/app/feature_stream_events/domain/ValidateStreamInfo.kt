/*
 * Checks stream event fields before saving and reports the first problem as a typed exception
 * carrying a localized message. Title, categories and location are checked for every event, and
 * only PRIVATE events get the extra image, description, date, price and billing checks.
 */
package com.evritro.app.feature_stream_events.domain

import com.evritro.app.R
import com.evritro.app.common.models.domain.StreamEventType
import app.streamevent.model.StreamEventData
import resources.ResourceProvider
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success

class ValidateStreamInfo(
  val resources: ResourceProvider,
) {

  /**
   * Each subclass carries the string loaded from resources as its message, so a caller can show
   * the message and tell the failing field by the subclass.
   */
  sealed class StreamInfoException(message: String? = "") : Exception(message) {
    class EmptyTitleException(message: String) : StreamInfoException(message)
    class CategoriesException(message: String) : StreamInfoException(message)
    class EmptyLocationException(message: String) : StreamInfoException(message)
    class AboutException(message: String) : StreamInfoException(message)
    class DateException(message: String) : StreamInfoException(message)
    class ImageException(message: String) : StreamInfoException(message)
    class PriceException(message: String) : StreamInfoException(message)
    class NoBillingInfoException(message: String) : StreamInfoException(message)
  }

  /**
   * Returns the event, or a failure with the first [StreamInfoException] found.
   * Private events also need an image, a description, a start date and a positive price,
   * and fail when [hasBillingInfo] is false.
   */
  fun validate(
    streamEvent : StreamEventData,
    hasBillingInfo : Boolean?,
  ) : Result<StreamEventData> {
    // The order of the branches sets which error wins: an event with a blank title and no
    // categories reports only the title.
    return if (streamEvent.title.isBlank()) {
      failure(StreamInfoException.EmptyTitleException(resources.getString(R.string.error_message_empty_title)))
    } else if (streamEvent.categories.isEmpty()) {
      failure(StreamInfoException.CategoriesException(resources.getString(R.string.error_message_categories)))
    } else if (streamEvent.location.isNullOrEmpty()) {
      failure(StreamInfoException.EmptyLocationException(resources.getString(R.string.error_message_empty_location)))
    } else if (streamEvent.streamEventType == StreamEventType.PRIVATE) {
      if (streamEvent.image == null) {
        failure(StreamInfoException.ImageException(resources.getString(R.string.error_message_image)))
      } else if (streamEvent.description.isNullOrBlank()) {
        failure(StreamInfoException.AboutException(resources.getString(R.string.error_message_stream_about)))
      } else if (streamEvent.willStartAt == null) {
        failure(StreamInfoException.DateException(resources.getString(R.string.error_message_date)))
      } else if (streamEvent.ticketPrice?.let { it.toFloat() <= 0f } != false) {
        failure(StreamInfoException.PriceException(resources.getString(R.string.error_message_price)))
      } else if (hasBillingInfo == false) {
        failure(StreamInfoException.NoBillingInfoException(resources.getString(R.string.error_message_no_billing_info)))
      } else {
        success(streamEvent)
      }
    } else {
      success(streamEvent)
    }
  }
}

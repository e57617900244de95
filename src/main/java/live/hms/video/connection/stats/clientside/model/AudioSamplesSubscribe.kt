/*
 * Holds one subscribe-side audio statistics sample for Gson serialization, with each property
 * mapped to a JSON key of the same name. Its properties override members of SubscribeBaseSample.
 */
package live.hms.video.connection.stats.clientside.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a constructor value, so a sample is fixed once built, and data class equality
 * compares all eleven fields.
 */
data class AudioSamplesSubscribe(
    @field:SerializedName("timestamp")
    override val timestamp: Long,
    @field:SerializedName("audio_level_high_seconds")
    override val audio_level_high_seconds: Long,
    @field:SerializedName("audio_concealed_samples")
    override val audio_concealed_samples: Long,
    @field:SerializedName("audio_total_samples_received")
    override val audio_total_samples_received: Long,
    @field:SerializedName("audio_concealment_events")
    override val audio_concealment_events: Long,
    @field:SerializedName("fec_packets_discarded")
    override val fec_packets_discarded: Long,
    @field:SerializedName("fec_packets_received")
    override val fec_packets_received: Long,
    @field:SerializedName("total_samples_duration")
    override val total_samples_duration: Float,
    @field:SerializedName("total_packets_received")
    override val total_packets_received: Long,
    @field:SerializedName("total_packets_lost")
    override val total_packets_lost: Long,
    @field:SerializedName("jitter_buffer_delay")
    override val jitter_buffer_delay: Double,
) : SubscribeBaseSample

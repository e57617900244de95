package live.hms.video.connection.stats.clientside.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string is the snake_case form of its property name, so keep the two in step when
 * adding or renaming a field.
 */
data class AudioSamplesPublish(
    @field:SerializedName(value = "timestamp")
    override val timestamp: Long,
    @field:SerializedName(value = "avg_round_trip_time_ms")
    override val avgRoundTripTimeMs: Int,
    @field:SerializedName(value = "avg_jitter_ms")
    override val avgJitterMs: Float,
    @field:SerializedName(value = "total_packets_lost")
    override val totalPacketsLost: Long,
    @field:SerializedName(value = "avg_bitrate_bps")
    override val avgBitrateBps: Long,
    @field:SerializedName(value = "avg_available_outgoing_bitrate_bps")
    override val avgAvailableOutgoingBitrateBps: Long,
) : PublishBaseSamples

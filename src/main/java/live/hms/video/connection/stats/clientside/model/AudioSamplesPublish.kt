package live.hms.video.connection.stats.clientside.model

import serialization.FieldAlias

/**
 * Each FieldAlias string is the snake_case form of its property name, so keep the two in step when
 * adding or renaming a field.
 */
data class AudioSamplesPublish(
    @field:FieldAlias(value = "timestamp")
    override val timestamp: Long,
    @field:FieldAlias(value = "avg_round_trip_time_ms")
    override val avgRoundTripTimeMs: Int,
    @field:FieldAlias(value = "avg_jitter_ms")
    override val avgJitterMs: Float,
    @field:FieldAlias(value = "total_packets_lost")
    override val totalPacketsLost: Long,
    @field:FieldAlias(value = "avg_bitrate_bps")
    override val avgBitrateBps: Long,
    @field:FieldAlias(value = "avg_available_outgoing_bitrate_bps")
    override val avgAvailableOutgoingBitrateBps: Long,
) : PublishBaseSamples

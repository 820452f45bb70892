/*
 * Holds one storm threat record with nested range and movement data, serializable through kotlinx.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs all seven fields present.
 */
@Serializable
data class StormThreatDetails(
    val stormId: String,
    val issuedTimestamp: Long,
    val issuedDateTimeISO: String,
    val range: StormThreatDetailsRange,
    val severe: Boolean,
    val movement: StormThreatMovement,
    val totalPeriods: Int
)

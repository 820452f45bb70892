/*
 * Serializable lower and upper time bounds, each stored both as a Long and as a String, with field
 * names as serialized keys.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormThreatPeriodRange(
    val minTimestamp: Long,
    val minDateTimeISO: String,
    val maxTimestamp: Long,
    val maxDateTimeISO: String
)

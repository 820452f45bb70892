/*
 * Serializable min and max bounds, each as a Long timestamp plus ISO text.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormThreatDetailsRange(
    val minTimestamp: Long,
    val minDateTimeISO: String,

    val maxTimestamp: Long,
    val maxDateTimeISO: String
)

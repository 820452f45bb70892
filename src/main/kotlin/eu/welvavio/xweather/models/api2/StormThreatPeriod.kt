/*
 * Serializable record of one storm threat period, pairing an id and a time range with a centroid
 * point and a polygon.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormThreatPeriod(
    val id: String,
    val range: StormThreatPeriodRange,
    val centroid: GeoObjectPoint,
    val polygon: GeoObjectPolygon
)

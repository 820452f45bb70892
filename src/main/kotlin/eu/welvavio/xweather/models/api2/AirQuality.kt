/*
 * Serializable air quality result: an optional id, a location, and its periods.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
public data class AirQuality(
    val id: String? = null,
    val loc: AirQualityLatLng,
    val periods: List<AirQualityPeriod>
)

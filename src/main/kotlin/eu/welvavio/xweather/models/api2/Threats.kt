/*
 * Pairs an AirQualityLatLng location with its list of ThreatsPeriod entries.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class Threats(
    val loc: AirQualityLatLng,
    val periods: List<ThreatsPeriod>
)

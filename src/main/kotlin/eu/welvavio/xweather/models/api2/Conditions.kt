/*
 * Serializable record pairing one location with its list of condition periods.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class Conditions(
    val loc: AirQualityLatLng,
    val periods: List<Condition>
)

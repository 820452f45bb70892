/*
 * Serializable forecast payload: one location, an optional interval (null when absent), and
 * forecast periods.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class Forecasts(
    val loc: AirQualityLatLng,
    val interval: String? = null,
    val periods: List<Forecast>
)

/*
 * Serializable coordinate pair whose serial names map the JSON keys lat and long onto latitude and
 * longitude.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AirQualityLatLng(
    @SerialName("lat")
    val latitude: Double,
    @SerialName("long")
    val longitude: Double,
)

/*
 * Maps the JSON keys long and lat onto the longitude and latitude doubles.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FlashLocation(
    @SerialName("long") val longitude: Double,
    @SerialName("lat") val latitude: Double
)

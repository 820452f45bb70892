/*
 * Holds one point as a serializable longitude and latitude pair of doubles.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Coordinate(
    @SerialName("long")
    val longitude: Double,
    @SerialName("lat")
    val latitude: Double,
)

/*
 * Serializable coordinate pair holding latitude and longitude as Double values.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
public data class LatLng(
    val latitude: Double,
    val longitude: Double
)

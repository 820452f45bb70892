/*
 * Holds a serializable GeoJSON line whose raw coordinate lists are converted to LatLng objects
 * once, on construction.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

/**
 * GeoJSON "LineString" geometry
 */
@Serializable
data class GeoObjectLine(
    val type: String,
    private val coordinates: List<List<Double>>
) {
    /**
     * Checks only the type tag, not the coordinates.
     */
    fun isValid() = "LineString" == type

    val coordinatesObjects: List<LatLng> = coordinates.toCoords
}

package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

/** Contains a polygon object */
@Serializable
data class GeoObjectPolygon(
    val type: String,
    private val coordinates: List<List<List<Double>>>
) {
    /**
     * Each ring is converted with toCoords, keeping ring order.
     */
    val coordinatesObjects: List<List<LatLng>> = coordinates.map { it.toCoords }

    fun isValid(): Boolean = "Polygon" == type
}

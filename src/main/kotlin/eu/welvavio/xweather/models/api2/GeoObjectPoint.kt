/*
 * Deserializes a point and builds a LatLng from its first two coordinates, in list order.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

/**
 * Contains a lat lng point
 *
 */
@Serializable
data class GeoObjectPoint(
    val type: String,
    private val coordinates: List<Double>
) {
    /**
     * Evaluated on construction, so fewer than two coordinates throws IndexOutOfBoundsException.
     */
    val coordinatesObjects: LatLng = LatLng(coordinates[0], coordinates[1])

    fun isValid(): Boolean = "Point" == type
}

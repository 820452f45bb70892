/*
 * Serializable pairing of an AirQualityLatLng location with one Indice value.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
public data class Indices(
    val loc: AirQualityLatLng,
    val indice: Indice
)

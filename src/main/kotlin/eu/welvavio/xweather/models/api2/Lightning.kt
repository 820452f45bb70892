/*
 * Decodes one lightning record with kotlinx.serialization, reading the JSON keys loc and ob into
 * location and observation.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Lightning(
    val id: String,
    @SerialName("loc")
    val location: Coordinate,
    @SerialName("ob")
    val observation: LightningObservation,
    val recTimestamp: Long,
    val recISO: String,
    val age: Int
)

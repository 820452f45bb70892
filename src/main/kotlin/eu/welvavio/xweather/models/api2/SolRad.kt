/*
 * Serializable immutable record of five Double fields, all required when decoding.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class SolRad(
    val azimuthDEG: Double,
    val zenithDEG: Double,
    val ghiWM2: Double,
    val dniWM2: Double,
    val dhiWM2: Double,
)

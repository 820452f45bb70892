/*
 * Serializable movement data: direction as integer degrees and as text, four separate speed
 * fields, and reliability text.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormThreatMovement(
    val dirDEG: Int,
    val dir: String,
    val speedKTS: Double,
    val speedKPH: Double,
    val speedMPH: Double,
    val speedMPS: Double,
    val reliability: String
)

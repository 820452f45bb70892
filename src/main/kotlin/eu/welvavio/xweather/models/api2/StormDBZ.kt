/*
 * Serializable record of three required Double values, decoded by kotlinx.serialization.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormDBZ(
    val min: Double,
    val max: Double,
    val avg: Double,
)

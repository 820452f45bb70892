/*
 * Holds minimum, maximum and average speed floats; decoding requires all three keys.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormSpeed(
    val minKPH: Float,
    val maxKPH: Float,
    val avgKPH: Float
)

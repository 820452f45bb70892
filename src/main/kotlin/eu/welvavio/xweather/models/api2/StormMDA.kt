/*
 * A kotlinx.serialization-ready pair of Int values, min and max, that make up the storm MDA data.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormMDA(
    val min: Int,
    val max: Int
)

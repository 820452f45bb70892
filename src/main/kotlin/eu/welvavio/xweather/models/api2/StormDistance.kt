/*
 * Storm distance range in km; nothing here enforces min ≤ avg ≤ max.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormDistance(
    val minKM: Float,
    val maxKM: Float,
    val avgKM: Float
)

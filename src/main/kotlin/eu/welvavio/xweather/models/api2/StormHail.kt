/*
 * Storm hail data that kotlinx.serialization can encode and decode, with two Float fields and one
 * Int size field.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormHail(
    val prob: Float,
    val probSevere: Float,
    val maxSizeMM: Int
)

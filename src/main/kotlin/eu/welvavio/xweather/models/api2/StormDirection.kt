/*
 * Compass points a storm comes from and heads to; both required.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormDirection(
    val from: StormDirectionAbbreviated,
    val to: StormDirectionAbbreviated
)

/*
 * Holds one tz string, encoded and decoded through kotlinx.serialization.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormThreatProfile(
    val tz: String
)

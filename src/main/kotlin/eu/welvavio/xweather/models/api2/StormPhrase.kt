/*
 * Pairs a long and a short phrase; kotlinx.serialization decoding requires both keys.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormPhrase(
    val long: String,
    val short: String
)

/*
 * Storm lightning data that kotlinx.serialization can encode and decode, with two Int fields and
 * one String phrase.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormLightning(
    val nearby: Int,
    val approaching: Int,
    val phrase: String
)

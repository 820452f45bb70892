/*
 * Decoded lightning pulse record: the JSON key peakamp fills peakAmp, and absent height fields
 * decode as null.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LightningPulse(
    val type: LightningType,
    @SerialName("peakamp") val peakAmp: Int,
    val numSensors: Int,
    val icHeightM: Int? = null,
    val icHeightFT: Int? = null,
)

/*
 * Lightning's decoded observation, giving its time, age and pulse details.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class LightningObservation(
    val timestamp: Long,
    val dateTimeISO: String,
    val age: Int,
    val pulse: LightningPulse
)

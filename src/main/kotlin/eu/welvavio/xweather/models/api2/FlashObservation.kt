/*
 * Holds a flash's timestamp, ISO date-time text and age; all required.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class FlashObservation(
    val timestamp: Long,
    val dateTimeISO: String,
    val age: Int
)

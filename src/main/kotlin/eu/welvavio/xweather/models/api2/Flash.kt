/*
 * Models one flash record for kotlinx.serialization, reading the JSON key loc into location.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either timestamp spelling may be absent and defaults to null, but a missing recDateTimeISO makes
 * decoding fail.
 */
@Serializable
data class Flash(
    val id: String,
    @SerialName("loc") val location: FlashLocation,
    val ob: FlashObservation,
    val recTimesatmp: Long? = null,
    val recTimestamp: Long? = null,
    val recDateTimeISO: String
)

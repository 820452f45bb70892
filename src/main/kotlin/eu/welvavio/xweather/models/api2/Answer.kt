/*
 * Generic serializable envelope holding a success flag, an optional error (null if absent) and a
 * typed response.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class Answer<T>(
    val success: Boolean,
    val error: ErrorObject? = null,
    val response: T
)

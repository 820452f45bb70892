/*
 * Serializable error payload pairing a code string with its description.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class ErrorObject(
    val code: String,
    val description: String,
)

package eu.welvavio.xweather.rest

import kotlinx.serialization.Serializable

/**
 * The log lambda has no serializer, so serializing these options would need it excluded.
 */
@Serializable
data class RestOptions(
    val apiClientId: String,
    val apiClientSecret: String,
    val apiLimit: Int = 300,
    val timeout: Long = 30_000L,
    val rejectUnauthorized: Boolean = true,
    val enableHttpLogs: Boolean = false,
    val log: (String, String) -> Unit = { _, _ -> }
)

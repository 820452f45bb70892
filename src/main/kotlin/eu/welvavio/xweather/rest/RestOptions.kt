package eu.welvavio.xweather.rest

import kotlinx.serialization.Serializable

/**
 * The constructor options to import while loading the class & library
 *
 */
@Serializable
data class RestOptions(
  val apiClientId: String,
  val apiClientSecret: String,
  val apiLimit: Int=300,
  val timeout: Long=30_000,
  val rejectUnauthorized: Boolean=true,
  val enableHttpLogs: Boolean=false,
  val enableBodyLog: Boolean=false,
  val log: (String, String) -> Unit={_, _ -> }
)

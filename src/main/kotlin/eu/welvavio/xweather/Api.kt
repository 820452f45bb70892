/*
 * Builds one REST caller from the client credentials and logging flags, then hands that same
 * caller to the lightning and weather groups.
 */
package eu.welvavio.xweather

import eu.welvavio.xweather.calls.RestApiPublic
import eu.welvavio.xweather.rest.RestOptions

class Api(
    clientId: String,
    clientSecret: String,
    enableHttpLogs: Boolean = false,
    enableBodyLog: Boolean = false,
) {
    private val call = RestApiPublic(
        RestOptions(
            apiClientId = clientId,
            apiClientSecret = clientSecret,
            enableHttpLogs = enableHttpLogs,
            enableBodyLog = enableBodyLog,
        ),
    )

    /**
     * Both groups share the one caller instance built above.
     */
    val lightning = ApiLightning(call)
    val weather = ApiWeather(call)
}

/*
 * Builds a GET URL of the form base/mode/action?credentials&params for the weather API and
 * executes it on the inherited client. The base comes from the weather.api.url system property or
 * a fixed default. Action is path-encoded and each kept parameter value is query-encoded. The
 * response goes to the inherited map with the caller's deserializer to yield O.
 */
package eu.welvavio.xweather.calls

import eu.welvavio.xweather.rest.RestOptions
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodeURLPathPart
import kotlinx.serialization.KSerializer

internal class RestApiPublic(options: RestOptions) : InternalRestClient(options) {
    /**
     * Read once per instance; when the system property is set, it replaces the default base URL.
     */
    private val url = System.getProperty("weather.api.url") ?: "https://data.api.xweather.com"

    suspend fun <O> call(
        mode: String,
        action: String,
        params: Map<String, String?>,
        deserializer: KSerializer<O>,
    ): O {
        val urlString = buildString {
            append(url)
            append("/")
            append(mode)
            append("/")
            append(action.encodeURLPathPart())
            append("?")

            // Credentials from options always lead the query, ahead of the caller's parameters.
            val mandatory = "client_id=${options.apiClientId}&client_secret=${options.apiClientSecret}"

            // Entries with null or empty values are dropped, so no bare "key=" is sent; values are
            // URL-encoded.
            val filtered = params.entries.filter {
                !it.value.isNullOrEmpty()
            }.joinToString("&") { (key, value) ->
                "$key=${value?.encodeURLParameter()}"
            }

            append("$mandatory&$filtered")
        }

        val requestBuilder = HttpRequestBuilder()

        requestBuilder.url(urlString)
        requestBuilder.method = HttpMethod.Get

        val statement = HttpStatement(requestBuilder, client)

        return statement.execute().let {
            map(
                response = it,
                deserializer = deserializer,
            )
        }
    }
}

/*
 * Base for REST callers: it holds a lenient JSON setup, the options and an HTTP client built from
 * them. Its map function reads a response body, optionally prints it, rejects any status other
 * than 200 and decodes the rest.
 */
package eu.welvavio.xweather.calls

import eu.welvavio.xweather.rest.RestClientNetworkException
import eu.welvavio.xweather.rest.RestOptions
import eu.welvavio.xweather.utils.ClientProvider
import eu.welvavio.xweather.utils.WeatherDecodingException
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

abstract class InternalRestClient internal constructor(options: RestOptions) {
    protected val json =
        Json {
            encodeDefaults = true
            // Unknown keys are skipped, so extra response fields do not break decoding.
            ignoreUnknownKeys = true
            isLenient = true
            explicitNulls = false
        }

    protected val options = options.copy()
    protected val client = ClientProvider.createClient(
        timeout = options.timeout,
        enableLogs = options.enableHttpLogs,
    )

    protected suspend fun <O> map(
        response: HttpResponse,
        deserializer: KSerializer<O>,
    ): O {
        val body = response.bodyAsText()

        if (options.enableBodyLog) {
            println("Weather body answer = $body")
        }

        // Other 2xx codes such as 204 also throw here, carrying the status and raw body.
        if (response.status != HttpStatusCode.OK) {
            throw RestClientNetworkException(response.status, body)
        }

        return try {
            json.decodeFromJsonElement(deserializer, json.parseToJsonElement(body))
        } catch (err: Throwable) {
            throw WeatherDecodingException(err, body)
        }
    }
}

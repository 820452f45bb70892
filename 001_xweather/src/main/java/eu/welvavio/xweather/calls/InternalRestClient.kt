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

internal abstract class InternalRestClient(options: RestOptions) {
    /**
     * Unknown keys are ignored, so extra fields in a response never fail decoding; absent nullable
     * fields decode as null.
     */
    protected val json = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
        isLenient = true
        explicitNulls = false
    }

    protected val options = options.copy()

    protected val client: HttpClient = ClientProvider.createClient(options.timeout, true)

    protected suspend fun <O> map(
        response: HttpResponse,
        deserializer: KSerializer<O>,
    ): O {
        // The body is read before the status check so a failed call still carries the response
        // text.
        val text = response.bodyAsText()
        // Only 200 counts as success; any other status, other 2xx included, throws.
        when (response.status) {
            HttpStatusCode.OK -> {
            }

            else -> throw RestClientNetworkException(response.status, text)
        }

        println("having json ->")
        println(text)
        // Any parse or decode failure is rethrown with the raw text attached.
        try {
            val result = json.parseToJsonElement(text)
            return json.decodeFromJsonElement(deserializer, result)
        } catch (err: Throwable) {
            throw WeatherDecodingException(err, text)
        }
    }
}

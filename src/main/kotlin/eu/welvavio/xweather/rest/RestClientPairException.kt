package eu.welvavio.xweather.rest

import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.JsonElement

/**
 * Json compatible body
 */
class RestClientPairException(statusCode: HttpStatusCode, val body: JsonElement) :
    RestClientException(statusCode)

package eu.welvavio.xweather.rest

import io.ktor.http.HttpStatusCode

/**
 * Non JSON body
 */
class RestClientNetworkException(statusCode: HttpStatusCode, val body: String) :
    RestClientException(statusCode)

/*
 * Base HTTP client error carrying the response status; subclasses add the body.
 */
package eu.welvavio.xweather.rest

import io.ktor.http.HttpStatusCode

sealed class RestClientException(val statusCode: HttpStatusCode) : Throwable()

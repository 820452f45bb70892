package eu.welvavio.xweather.utils

/**
 * A response body that could not be decoded; the failure is the cause.
 */
class WeatherDecodingException(err: Throwable, val body: String) : Throwable(err)

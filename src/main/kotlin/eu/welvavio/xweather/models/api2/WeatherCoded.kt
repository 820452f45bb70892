/*
 * Pairs a Long timestamp with a wx string as serializable data.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes and decodes both fields by their property names.
 */
@Serializable
data class WeatherCoded(val timestamp: Long, val wx: String)

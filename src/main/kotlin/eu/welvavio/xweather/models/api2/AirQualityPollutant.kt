/*
 * Serializable air-quality reading for one pollutant, with a lookup that maps its type text to a
 * Pollutant entry.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class AirQualityPollutant(
    val type: String,
    val name: String,
    val valuePPB: Int? = null,
    val valueUGM3: Float? = null,
    val aqi: Int,
    val category: PollutantCategory,
    val color: String,
    val method: PollutantMethod
) {
    fun pollutant(): Pollutant? {
        // Lowercases the type before comparing and returns the first entry with an equal type, or
        // null if none matches.
        return Pollutant.entries.firstOrNull {
                it.type == type.lowercase()
            }
    }
}

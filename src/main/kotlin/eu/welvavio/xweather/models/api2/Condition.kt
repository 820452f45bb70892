/*
 * Holds one weather observation as an immutable record that kotlinx.serialization can decode from
 * and encode to input whose keys match these property names exactly.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

/**
 * Only pop and uvi have defaults, so they alone may be absent from decoded input and become null;
 * any other missing key makes decoding fail.
 */
@Serializable
data class Condition(
    val timestamp: Long,
    val tempC: Float,
    val feelslikeC: Float,
    val dewpointC: Float,
    val humidity: Int,
    val pressureMB: Double,
    val windDir: StormDirectionAbbreviated,
    val windDirDEG: Int,
    val windSpeedKPH: Float,
    val windGustKPH: Float,
    val precipMM: Float,
    val precipRateMM: Float,
    val snowCM: Int,
    val snowRateCM: Int,
    val snowDepthCM: Int,
    val pop: Int? = null,
    val visibilityKM: Double,
    val sky: Int,
    val cloudsCoded: String,
    val weather: String,
    val weatherCoded: String,
    val weatherPrimary: String,
    val weatherPrimaryCoded: String,
    val icon: String,
    val uvi: Int? = null,
    val isDay: Boolean,
    val spressureMB: Double,
    val altimeterMB: Double,
    val solrad: SolRad
)

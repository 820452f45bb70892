/*
 * Holds one forecast period as decoded by kotlinx.serialization, with measured values in metric
 * units and wind and solar fields. Its computed properties wrap the coded weather and cloud
 * strings in WeatherCodedMap objects so callers can read them together.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

/**
 * Properties without a default must be present in the input, or decoding fails. Those defaulting
 * to null may be missing. The getter-only properties below have no backing field, so they are not
 * serialized.
 */
@Serializable
data class Forecast(
    val timestamp: Long,
    val maxTempC: Float? = null,
    val minTempC: Float? = null,
    val avgTempC: Float? = null,
    val tempC: Float,
    val maxFeelslikeC: Float? = null,
    val minFeelslikeC: Float? = null,
    val avgFeelslikeC: Float? = null,
    val feelslikeC: Float,
    val maxDewpointC: Float? = null,
    val minDewpointC: Float? = null,
    val avgDewpointC: Float? = null,
    val dewpointC: Float,
    val maxHumidity: Int? = null,
    val minHumidity: Int? = null,
    val humidity: Int,
    val pop: Int? = null,
    val precipMM: Float,
    val iceaccumMM: Float? = null,
    val snowCM: Float,
    val pressureMB: Double,
    val windDir: StormDirectionAbbreviated,
    val windDirDEG: Int,
    val windSpeedKPH: Float,
    val windGustKPH: Float,
    val windDirMax: StormDirectionAbbreviated? = null,
    val windDirMaxDEG: Int? = null,
    val windSpeedMaxKPH: Float? = null,
    val windDirMin: StormDirectionAbbreviated? = null,
    val windDirMinDEG: Int? = null,
    val windSpeedMinKPH: Float? = null,
    val windDir80m: StormDirectionAbbreviated? = null,
    val windDir80mDEG: Int? = null,
    val windSpeed80mKPH: Float? = null,
    val windGust80mKPH: Float? = null,
    val windDirMax80m: StormDirectionAbbreviated? = null,
    val windDirMax80mDEG: Int? = null,
    val windSpeedMax80mKPH: Float? = null,
    val windDirMin80m: StormDirectionAbbreviated? = null,
    val windDirMin80mDEG: Int? = null,
    val windSpeedMin80mKPH: Float? = null,
    val sky: Int,
    val cloudsCoded: String,
    val weather: String,
    val weathersCoded: String? = null,
    val weatherPrimary: String,
    val weatherPrimaryCoded: String,
    val icon: String,
    val visibilityKM: Double,
    val uvi: Int? = null,
    val solradWM2: Double,
    val solradMinWM2: Double? = null,
    val solradMaxWM2: Double? = null,
    val isDay: Boolean,
    val solrad: SolRad,
    val solradClearSkyWM2: Double? = null,
    val solradClearSkySource: String? = null,
    val sunrise: Long? = null,
    val sunset: Long? = null,
) {
    // A new WeatherCodedMap is built on each read. This is null whenever weathersCoded is null.
    val actualWeatherCoded: WeatherCodedMap?
        get() = weathersCoded?.let { WeatherCodedMap(it) }

    // Never null, because weatherPrimaryCoded is required. A new map is built on each read.
    val actualWeatherPrimaryCoded: WeatherCodedMap
        get() = WeatherCodedMap(weatherPrimaryCoded)

    val actualCloudsCoded: WeatherCodedMap
        get() = WeatherCodedMap(cloudsCoded)

    // The order is weathers, then primary, then clouds. With no weathersCoded the list holds two
    // entries, otherwise three.
    val actualWeathersCoded: List<WeatherCodedMap>
        get() = listOfNotNull(actualWeatherCoded, actualWeatherPrimaryCoded, actualCloudsCoded)
}

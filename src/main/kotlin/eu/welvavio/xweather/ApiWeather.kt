/*
 * Gives the weather endpoints for one point. Each public method only picks a path and its model
 * serializer. at wraps that serializer as Answer<List<T>> and passes the path, the point as
 * "latitude,longitude" and an empty parameter map to the RestApiPublic it holds, so all five
 * methods share one request path and the class keeps no other state. Doubles are formatted by
 * toString: 48.85 and 2.35 give "48.85,2.35", but a tiny value such as 0.00001 would be sent as
 * "1.0E-5".
 */
package eu.welvavio.xweather

import eu.welvavio.xweather.calls.RestApiPublic
import eu.welvavio.xweather.models.api2.AirQuality
import eu.welvavio.xweather.models.api2.Answer
import eu.welvavio.xweather.models.api2.Conditions
import eu.welvavio.xweather.models.api2.Forecasts
import eu.welvavio.xweather.models.api2.IndiceType
import eu.welvavio.xweather.models.api2.Indices
import eu.welvavio.xweather.models.api2.Threats
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * Can be built only inside the module; callers reach it through Api.weather.
 */
class ApiWeather internal constructor(
    private val call: RestApiPublic,
) {

    suspend fun conditionsAt(
        latitude: Double,
        longitude: Double,
    ): Answer<List<Conditions>> = at("conditions", latitude, longitude, Conditions.serializer())

    suspend fun forecastsAt(
        latitude: Double,
        longitude: Double,
    ): Answer<List<Forecasts>> = at("forecasts", latitude, longitude, Forecasts.serializer())

    suspend fun airQualityAt(
        latitude: Double,
        longitude: Double,
    ): Answer<List<AirQuality>> = at("airquality", latitude, longitude, AirQuality.serializer())

    suspend fun indicesAt(
        latitude: Double,
        longitude: Double,
        type: IndiceType,
    ): Answer<List<Indices>> {
        // The path takes the type's wire name, its lowercase SerialName, e.g. "coldflu".
        return at("indices/${type.name.lowercase()}", latitude, longitude, Indices.serializer())
    }

    suspend fun threatsAt(
        latitude: Double,
        longitude: Double,
    ): Answer<List<Threats>> = at("threats", latitude, longitude, Threats.serializer())

    // Location is sent as "latitude,longitude", as in ApiLightning; no other parameter is sent.
    private suspend fun <T> at(
        mode: String,
        latitude: Double,
        longitude: Double,
        serializer: KSerializer<T>,
    ): Answer<List<T>> = call.call(
        mode,
        "$latitude,$longitude",
        mapOf(),
        Answer.serializer(ListSerializer(serializer)),
    )
}

package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

/**
 * Only health may be missing; every other field is required.
 */
@Serializable
data class AirQualityPeriod(
    val timestamp: Long,
    val aqi: Int,
    val category: PollutantCategory,
    val dominant: String,
    val pollutants: List<AirQualityPollutant>,
    val health: AirQualityHealth? = null
)

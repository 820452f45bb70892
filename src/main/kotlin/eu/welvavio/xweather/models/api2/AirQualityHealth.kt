/*
 * Serializable air-quality health reading whose numeric index is bucketed into an
 * AirQualityHealthIndex band.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class AirQualityHealth(
    val index: Int,
    val category: String,
    val color: String
){
    /**
     * The first matching branch wins: 2 gives Low, 3 gives Moderate, 7 gives High and 11 gives
     * VeryHigh.
     */
    fun indexScale() = when {
        index < 3 -> AirQualityHealthIndex.Low
        index <= 6 -> AirQualityHealthIndex.Moderate
        index <= 10 -> AirQualityHealthIndex.High
        index > 10 -> AirQualityHealthIndex.VeryHigh
        else -> AirQualityHealthIndex.Low
    }
}

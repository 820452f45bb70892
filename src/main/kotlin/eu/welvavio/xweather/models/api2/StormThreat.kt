/*
 * Holds one storm threat as a kotlinx.serialization record, combining its id, source, details,
 * periods, forecast path and profile.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class StormThreat(
    val id: String,
    val dataSource: String,
    val details: StormThreatDetails,
    val periods: List<StormThreatPeriod>,
    val forecastPath: GeoObjectLine,
    val profile: StormThreatProfile
)

/*
 * One serializable period: a timestamp plus an optional storm.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreatsPeriod(
    val timestamp: Long,
    @SerialName("storms")
    val storm: Storm? = null
)

/*
 * Rating methods decoded from the lowercase JSON strings airnow, china and india into three
 * constants.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PollutantMethod {
    @SerialName("airnow")
    AirNow,

    @SerialName("china")
    China,

    @SerialName("india")
    India
}

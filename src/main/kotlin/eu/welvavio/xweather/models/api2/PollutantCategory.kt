/*
 * Air quality category labels decoded from JSON by their serial names, which match whole strings
 * only, spaces included.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PollutantCategory {
    @SerialName("excellent")
    Excellent,

    @SerialName("good")
    Good,

    @SerialName("satisfactory")
    Satisfactory,

    @SerialName("slightly polluted")
    SlightlyPolluted,

    @SerialName("moderate")
    Moderate,

    @SerialName("lightly polluted")
    LightlyPolluted,

    @SerialName("usg") // unhealthy for sensitive groups
    UnhealthySensitiveGroups,

    /**
     * Serial name is spelled moderatly, the same as the constant.
     */
    @SerialName("moderatly polluted")
    ModeratlyPolluted,

    @SerialName("unhealthy")
    Unhealthy,

    @SerialName("poor")
    Poor,

    @SerialName("very unhealthy")
    VeryUnhealthy,

    @SerialName("very poor")
    VeryPoor,

    /**
     * Severe decodes only from the string severed, so severe or other spellings won't match it.
     */
    @SerialName("severed")
    Severe,

    @SerialName("severely polluted")
    SeverelyPolluted,

    @SerialName("hazardous")
    Hazardous,
}

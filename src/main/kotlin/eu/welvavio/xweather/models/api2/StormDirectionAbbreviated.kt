package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

/**
 * The 16 compass points, decoded from their abbreviations.
 */
@Serializable
enum class StormDirectionAbbreviated {
    /**
     * Entry names are the wire values, so renaming one changes what decodes.
     */
    N, NNE, NE, ENE, E, ESE, SE, SSE, S, SSW, SW, WSW, W, WNW, NW, NNW
}

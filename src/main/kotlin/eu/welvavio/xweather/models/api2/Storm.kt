/*
 * Describes one storm record decoded with kotlinx.serialization; hail, advisories, mda, dbz and
 * lightning may be absent and then default to null.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

/**
 * Decoding fails if any field without a default, such as span or tornadic, is missing.
 */
@Serializable
data class Storm(
    val phrase: StormPhrase,
    val distance: StormDistance,
    val direction: StormDirection,
    val approaching: Boolean,
    val speed: StormSpeed,
    val span: Int,
    val hail: StormHail? = null,
    val rotation: Boolean,
    val tornadic: Boolean,
    val advisories: List<String>? = null,
    val mda: StormMDA? = null,
    val dbz: StormDBZ? = null,
    val lightning: StormLightning? = null
)

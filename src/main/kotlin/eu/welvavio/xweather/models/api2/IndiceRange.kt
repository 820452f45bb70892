/*
 * Serializable model holding integer min and max bounds plus a reverse flag.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
public data class IndiceRange(
    val min: Int,
    val max: Int,
    val reverse: Boolean
)

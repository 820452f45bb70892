/*
 * Lightning kinds decoded by serial name; filterName carries the same string as each constant's
 * serial name.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LightningType(val filterName: String) {
    @SerialName("ic")
    IntraCloud("ic"),

    @SerialName("cg")
    CloudToGround("cg"),

    @SerialName("all")
    All("all");
}

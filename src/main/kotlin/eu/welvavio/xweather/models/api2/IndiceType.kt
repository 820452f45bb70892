/*
 * Enumerates index kinds, each mapped through SerialName to a lowercase serialized name.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.SerialName

/**
 * Serialized data uses the SerialName strings, not the Kotlin entry names, so renaming entries
 * leaves that format unchanged.
 */
public enum class IndiceType {
    @SerialName("arthritis")
    Arthritis,
    @SerialName("coldflu")
    Coldflu,
    @SerialName("migraine")
    Migraine,
    @SerialName("sinus")
    Sinus,
    @SerialName("outdoors")
    Outdoors,
    @SerialName("golf")
    Golf,
    @SerialName("biking")
    Biking,
    @SerialName("swimming")
    Swimming,
    @SerialName("campfires")
    Campfires,
    @SerialName("bees")
    Bees;
}

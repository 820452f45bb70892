/*
 * Holds a deserialized indice and converts its current and forecast raw indexes into IndiceIndex
 * levels using range.reverse.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Indice(
    val type: IndiceType,
    val range: IndiceRange,
    val current: IndiceInfo,
    @SerialName("forecast") val forecasts: List<IndiceInfo>? = listOf(),
) {
    fun currentIndex() = current.actualIndex(range.reverse)

    /**
     * A null forecast list gives an empty list.
     */
    fun forecaseIndexes() =
        forecasts?.map {
            it.timestamp to it.actualIndex(range.reverse)
        } ?: listOf()
}

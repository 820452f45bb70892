/*
 * Holds one timestamped raw index and maps it onto an IndiceIndex level.
 */
package eu.welvavio.xweather.models.api2

import kotlinx.serialization.Serializable

@Serializable
data class IndiceInfo(
    val timestamp: Long,
    val index: Int
) {
    fun actualIndex(reversed: Boolean): IndiceIndex {
        // 0 means no data; otherwise the index is 1-based and flipped for reversed ranges
        if(index == 0) return IndiceIndex.Unavailable

        val zeroBased = index - 1
        // Example: index 2 gives zeroBased 1, which reversed becomes 3 (VeryGood) and unreversed
        // stays 1 (Poor).
        val value = if(reversed) {
            4 - zeroBased
        }else zeroBased

        // Raw indexes outside 1..5 reach else and give Unavailable.
        return when(value) {
            0 -> IndiceIndex.Bad
            1 -> IndiceIndex.Poor
            2 -> IndiceIndex.Good
            3 -> IndiceIndex.VeryGood
            4 -> IndiceIndex.Excellent
            else -> IndiceIndex.Unavailable
        }
    }
}

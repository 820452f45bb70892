/*
 * Levels returned by IndiceInfo.actualIndex; Unavailable covers a raw zero and out-of-range
 * indexes.
 */
package eu.welvavio.xweather.models.api2

enum class IndiceIndex {
    Excellent,
    VeryGood,
    Good,
    Poor,
    Bad,
    Unavailable
}

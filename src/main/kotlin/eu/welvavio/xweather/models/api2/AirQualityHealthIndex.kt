/*
 * Four ordered bands that AirQualityHealth.indexScale maps a numeric index onto.
 */
package eu.welvavio.xweather.models.api2

enum class AirQualityHealthIndex {
    Low,
    Moderate,
    High,
    VeryHigh
}

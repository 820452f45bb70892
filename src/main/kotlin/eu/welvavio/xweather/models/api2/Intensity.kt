/*
 * Enumerates intensity levels, each tied to a short string code.
 */
package eu.welvavio.xweather.models.api2

public enum class Intensity(val code: String) {
    VeryLight ("VL"),
    Light ("L"),
    Heavy ("H"),
    VeryHeavy ("VH"),
    Moderate ("") //No code
}

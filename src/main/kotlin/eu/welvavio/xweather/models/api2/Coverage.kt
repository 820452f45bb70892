/*
 * Pairs each of sixteen coverage qualifiers with a distinct short code string.
 */
package eu.welvavio.xweather.models.api2

/**
 * The code differs from the constant name, so Nearby's code is VC.
 */
enum class Coverage(
    val code: String
) {
    AreasOf("AR"),
    Brief("BR"),
    ChanceOf("C"),
    Definite("D"),
    Frequent("FQ"),
    Intermittent("IN"),
    Isolated("IS"),
    Likely("L"),
    Numerous("NM"),
    Occasional("O"),
    Patchy("PA"),
    PeriodsOf("PD"),
    SlightChance("S"),
    Scattered("SC"),
    Nearby("VC"),
    WideSpread("WD"),
}

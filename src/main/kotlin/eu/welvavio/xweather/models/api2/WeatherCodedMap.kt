package eu.welvavio.xweather.models.api2

/**
 * Reads a coded weather string "coverage:intensity:weather"; a bare code such as "OV" is the
 * weather alone.
 */
class WeatherCodedMap(coded: String) {
    /**
     * "S:L:RW" becomes [RW, L, S] and "OV" becomes [OV], so weather is always index 0.
     */
    private val parts = coded.split(":").reversed()

    val weather: String = parts[0]

    // An empty or absent intensity matches Moderate, whose code is empty.
    val intensity: Intensity? = Intensity.entries.firstOrNull { it.code == parts.getOrElse(1) { "" } }

    /**
     * A missing or unknown coverage code gives null.
     */
    val coverage: Coverage? = Coverage.entries.firstOrNull { it.code == parts.getOrNull(2) }
}

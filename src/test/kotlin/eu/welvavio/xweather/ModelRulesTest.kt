/*
 * Exercises model rules offline with no server: coded weather parsing, index mapping on plain and
 * reversed scales, air-quality health band edges, case-insensitive pollutant lookup, coordinate
 * arrays decoded into LatLng, and the jsonString helper. Decoding goes through the shared json
 * value below.
 */
package eu.welvavio.xweather

import eu.welvavio.xweather.models.api2.AirQualityHealth
import eu.welvavio.xweather.models.api2.AirQualityHealthIndex
import eu.welvavio.xweather.models.api2.AirQualityPollutant
import eu.welvavio.xweather.models.api2.Coverage
import eu.welvavio.xweather.models.api2.GeoObjectLine
import eu.welvavio.xweather.models.api2.GeoObjectPoint
import eu.welvavio.xweather.models.api2.GeoObjectPolygon
import eu.welvavio.xweather.models.api2.IndiceIndex
import eu.welvavio.xweather.models.api2.IndiceInfo
import eu.welvavio.xweather.models.api2.Intensity
import eu.welvavio.xweather.models.api2.LatLng
import eu.welvavio.xweather.models.api2.Pollutant
import eu.welvavio.xweather.models.api2.WeatherCodedMap
import eu.welvavio.xweather.rest.jsonString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

// The settings InternalRestClient decodes responses with.
val json = Json {
    encodeDefaults = true
    // Fields the models do not declare are skipped instead of failing the decode.
    ignoreUnknownKeys = true
    // Also accepts unquoted keys and string values.
    isLenient = true
    // An absent key decodes as null for nullable properties, and encoding leaves null values out.
    explicitNulls = false
}

class ModelRulesTest {
    @Test
    fun weatherCodedMapReadsEachPart() {
        // Splitting on ':' and reversing gives ["RW","L","S"]: weather RW, intensity L (Light),
        // coverage S (SlightChance).
        val full = WeatherCodedMap("S:L:RW")
        assertEquals(Coverage.SlightChance, full.coverage)
        assertEquals(Intensity.Light, full.intensity)
        assertEquals("RW", full.weather)

        // Reversed parts are ["T","","SC"]; the empty middle part matches Moderate's empty code.
        val noIntensity = WeatherCodedMap("SC::T")
        assertEquals(Coverage.Scattered, noIntensity.coverage)
        assertEquals(Intensity.Moderate, noIntensity.intensity)
        assertEquals("T", noIntensity.weather)

        // There is no third part, so coverage is null and intensity falls back to the empty code.
        val clouds = WeatherCodedMap("OV")
        assertNull(clouds.coverage)
        assertEquals(Intensity.Moderate, clouds.intensity)
        assertEquals("OV", clouds.weather)
    }

    @Test
    fun indiceInfoMapsPlainAndReversedScales() {
        // Raw 1..5 runs Bad..Excellent and reversed flips it; 0 and 6 are out of range and give
        // Unavailable either way.
        fun index(raw: Int, reversed: Boolean) = IndiceInfo(0, raw).actualIndex(reversed)
        assertEquals(IndiceIndex.Bad, index(1, false))
        assertEquals(IndiceIndex.Excellent, index(5, false))
        assertEquals(IndiceIndex.Excellent, index(1, true))
        assertEquals(IndiceIndex.Bad, index(5, true))
        assertEquals(IndiceIndex.Unavailable, index(0, false))
        assertEquals(IndiceIndex.Unavailable, index(0, true))
        assertEquals(IndiceIndex.Unavailable, index(6, false))
        assertEquals(IndiceIndex.Unavailable, index(6, true))
    }

    @Test
    fun airQualityHealthBandEdges() {
        // Band edges: Low up to 2, Moderate 3..6, High 7..10, VeryHigh from 11.
        val expected = mapOf(
            2 to AirQualityHealthIndex.Low,
            3 to AirQualityHealthIndex.Moderate,
            6 to AirQualityHealthIndex.Moderate,
            7 to AirQualityHealthIndex.High,
            10 to AirQualityHealthIndex.High,
            11 to AirQualityHealthIndex.VeryHigh,
        )
        expected.forEach { (index, scale) ->
            assertEquals(scale, AirQualityHealth(index, "c", "#fff").indexScale(), "index $index")
        }
    }

    @Test
    fun airQualityPollutantMatchesTypeIgnoringCase() {
        fun pollutant(type: String) = json.decodeFromString<AirQualityPollutant>(
            """{"type":"$type","name":"n","aqi":1,"category":"good","color":"#0f0","method":"airnow"}""",
        ).pollutant()
        // Upper-case "PM2.5" must still match PM2_5, and an unknown type gives null rather than
        // throwing.
        assertEquals(Pollutant.PM2_5, pollutant("PM2.5"))
        assertNull(pollutant("radon"))
    }

    @Test
    fun geoObjectsDecodeToLatLng() {
        // Each pair is read as [latitude, longitude]: [48.1,2.1] becomes LatLng(48.1, 2.1).
        val line = json.decodeFromString<GeoObjectLine>(
            """{"type":"LineString","coordinates":[[48.1,2.1],[48.2,2.2]]}""",
        )
        assertTrue(line.isValid())
        assertEquals(listOf(LatLng(48.1, 2.1), LatLng(48.2, 2.2)), line.coordinatesObjects)

        val point = json.decodeFromString<GeoObjectPoint>("""{"type":"Point","coordinates":[48.1,2.1]}""")
        assertTrue(point.isValid())
        assertEquals(LatLng(48.1, 2.1), point.coordinatesObjects)

        // A polygon is a list of rings; this single ring of three points is unclosed and still
        // counts as valid.
        val polygon = json.decodeFromString<GeoObjectPolygon>(
            """{"type":"Polygon","coordinates":[[[48.0,2.0],[48.1,2.0],[48.0,2.1]]]}""",
        )
        assertTrue(polygon.isValid())
        assertEquals(listOf(listOf(LatLng(48.0, 2.0), LatLng(48.1, 2.0), LatLng(48.0, 2.1))), polygon.coordinatesObjects)

        // The type must match exactly; lowercase "point" decodes but is not valid.
        assertFalse(json.decodeFromString<GeoObjectPoint>("""{"type":"point","coordinates":[1,2]}""").isValid())
    }

    @Test
    fun jsonStringReadsOnlyStrings() {
        val obj = json.parseToJsonElement("""{"s":"text","n":5}""").jsonObject
        // Only string primitives give content; the number 5 and a missing key both give null.
        assertEquals("text", obj.jsonString("s"))
        assertNull(obj.jsonString("n"))
        assertNull(obj.jsonString("missing"))
    }
}

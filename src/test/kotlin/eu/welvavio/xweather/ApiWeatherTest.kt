/*
 * Checks each weather endpoint's decoded model against what the local server returns for one
 * point. It also checks the helpers built on those models: coded weather parsing, pollutant
 * lookup, health index bands, indice scales, and storm direction and distance.
 */
package eu.welvavio.xweather

import eu.welvavio.xweather.models.api2.AirQualityHealthIndex
import eu.welvavio.xweather.models.api2.AirQualityLatLng
import eu.welvavio.xweather.models.api2.IndiceIndex
import eu.welvavio.xweather.models.api2.IndiceType
import eu.welvavio.xweather.models.api2.Intensity
import eu.welvavio.xweather.models.api2.Pollutant
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

class ApiWeatherTest {
    private val lat = 48.85
    private val lon = 2.35

    @Test
    fun conditionsAtGivesThePointAndAPeriod() = runBlocking {
        val conditions = api().weather.conditionsAt(lat, lon).response.single()
        assertEquals(AirQualityLatLng(lat, lon), conditions.loc)
        assertTrue(conditions.periods.single().timestamp > 0)
    }

    @Test
    fun forecastsAtReadsCodedWeather() = runBlocking {
        val periods = api().weather.forecastsAt(lat, lon).response.single().periods
        assertTrue(periods.size > 1)
        val coded = periods.flatMap { it.actualWeathersCoded }
        // Some entry must carry an explicit intensity code, and another an empty one, which reads
        // as Moderate.
        assertTrue(coded.any { it.coverage != null && it.intensity != Intensity.Moderate && it.weather.isNotEmpty() })
        assertTrue(coded.any { it.coverage != null && it.intensity == Intensity.Moderate })
        periods.forEach {
            // The test expects the last coded entry of each period to be the bare cloud code: no
            // coverage, and weather equal to cloudsCoded.
            val clouds = it.actualWeathersCoded.last()
            assertNull(clouds.coverage)
            assertEquals(it.cloudsCoded, clouds.weather)
        }
    }

    @Test
    fun airQualityAtMapsPollutantsAndHealth() = runBlocking {
        val period = api().weather.airQualityAt(lat, lon).response.single().periods.single()
        // assertNotNull fails on an unknown type and also unwraps the value.
        val pollutants = period.pollutants.map { assertNotNull(it.pollutant()) }
        assertTrue(Pollutant.PM2_5 in pollutants)
        val health = assertNotNull(period.health)
        assertTrue(health.index > 0)
        // Comparing the two booleans checks both directions: below 3 gives Low, and only then.
        assertEquals(health.index < 3, health.indexScale() == AirQualityHealthIndex.Low)
    }

    @Test
    fun indicesAtGivesTheTypeAndItsIndices() = runBlocking {
        val indice = api().weather.indicesAt(lat, lon, IndiceType.Coldflu).response.single().indice
        assertEquals(IndiceType.Coldflu, indice.type)
        // Unavailable marks a raw value outside 1..5, so valid indices must never map to it.
        assertNotEquals(IndiceIndex.Unavailable, indice.currentIndex())
        assertTrue(indice.forecaseIndexes().isNotEmpty())
        indice.forecaseIndexes().forEach { assertNotEquals(IndiceIndex.Unavailable, it.second) }
    }

    @Test
    fun threatsAtGivesAStorm() = runBlocking {
        val storm = assertNotNull(api().weather.threatsAt(lat, lon).response.single().periods.single().storm)
        // The server derives to as from plus 180 degrees, so the two must differ.
        assertNotEquals(storm.direction.from, storm.direction.to)
        assertTrue(storm.distance.minKM <= storm.distance.avgKM && storm.distance.avgKM <= storm.distance.maxKM)
    }
}

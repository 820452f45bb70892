/*
 * Runs the lightning endpoints against the local server from api() and checks the type, radius,
 * time window and geometry of what comes back. It also checks how failures surface: a 401 throws
 * RestClientNetworkException with its status and body, an out-of-range point returns success false
 * with an error code, and a non-JSON body throws WeatherDecodingException holding that text. One
 * test repoints weather.api.url and leaves it set, but api() sets it again on every call.
 */
package eu.welvavio.xweather

import com.sun.net.httpserver.HttpServer
import eu.welvavio.xweather.models.api2.LightningType
import eu.welvavio.xweather.rest.RestClientNetworkException
import eu.welvavio.xweather.utils.WeatherDecodingException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.InetSocketAddress
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class ApiLightningTest {
    private val lat = 48.85
    private val lon = 2.35

    @Test
    fun activityAtGivesStrikesOfTheTypeWithinTheRadius() = runBlocking {
        val answer = api().lightning.activityAt(lat, lon, LightningType.CloudToGround, radiusKm = 10)
        assertTrue(answer.success)
        assertTrue(answer.response.isNotEmpty())
        answer.response.forEach {
            assertEquals(LightningType.CloudToGround, it.observation.pulse.type)
            // Only a zero peak fails, so the sign is left open.
            assertTrue(it.observation.pulse.peakAmp != 0)
            // Great-circle distance must stay within the requested 10 km.
            assertTrue(distanceKm(lat, lon, it.location.latitude, it.location.longitude) <= 10.0)
        }
    }

    @Test
    fun stormThreatAtReadsPathCentroidsAndPolygons() = runBlocking {
        val answer = api().lightning.stormThreatAt(lat, lon)
        assertTrue(answer.success)
        assertTrue(answer.response.isNotEmpty())
        answer.response.forEach { threat ->
            assertTrue(threat.forecastPath.isValid())
            val start = threat.forecastPath.coordinatesObjects.first()
            // The path must start within 25 km, the radius the local server uses when the request
            // sends none.
            assertTrue(distanceKm(lat, lon, start.latitude, start.longitude) <= 25.0)
            assertTrue(threat.periods.isNotEmpty())
            threat.periods.forEach {
                assertTrue(it.centroid.isValid() && it.polygon.isValid())
                // A closed ring needs at least four points; only the count is checked, not that
                // the first point equals the last.
                assertTrue(it.polygon.coordinatesObjects.single().size >= 4)
            }
        }
    }

    @Test
    fun lightningFlashAtGivesFlashesWithinTheTimes() = runBlocking {
        // from and to are epoch seconds, a ten-minute window.
        val answer = api().lightning.lightningFlashAt(lat, lon, radiusKm = 5, from = 1_700_000_000, to = 1_700_000_600)
        assertTrue(answer.success)
        assertTrue(answer.response.isNotEmpty())
        answer.response.forEach {
            assertTrue(it.ob.timestamp in 1_700_000_000..1_700_000_600)
            assertTrue(distanceKm(lat, lon, it.location.latitude, it.location.longitude) <= 5.0)
        }
    }

    @Test
    fun failuresReachTheCaller() = runBlocking {
        val unauthorized = assertFailsWith<RestClientNetworkException> {
            // Empty credentials are rejected with 401 before the point is read.
            api(clientId = "", clientSecret = "").lightning.activityAt(lat, lon)
        }
        assertEquals(HttpStatusCode.Unauthorized, unauthorized.statusCode)
        assertTrue(unauthorized.body.isNotEmpty())

        // Latitude 123 is outside -90..90, so the call returns normally with success false instead
        // of throwing.
        val invalid = api().lightning.activityAt(123.0, lon)
        assertFalse(invalid.success)
        assertEquals("invalid_location", invalid.error?.code)

        // Port 0 picks a free port. A length of 0 sends the body chunked. The status is always
        // 200, so only decoding can fail.
        val notJson = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                exchange.sendResponseHeaders(200, 0)
                exchange.responseBody.use { it.write("service down".toByteArray()) }
            }
            start()
        }
        try {
            // The property is set directly because api() would point it back at the shared server;
            // the Api is built afterwards.
            System.setProperty("weather.api.url", "http://127.0.0.1:${notJson.address.port}")
            val decoding = assertFailsWith<WeatherDecodingException> {
                Api("id", "secret").lightning.activityAt(lat, lon)
            }
            assertEquals("service down", decoding.body)
        } finally {
            notJson.stop(0)
        }
    }

    @Test
    fun logSwitchesPrintTheExchangeAndTheBody() = runBlocking {
        val out = System.out
        val captured = ByteArrayOutputStream()
        System.setOut(PrintStream(captured, true))
        try {
            api(logs = false).lightning.lightningFlashAt(lat, lon)
            // With logs off, nothing may reach standard output.
            assertEquals("", captured.toString())
            api(logs = true).lightning.lightningFlashAt(lat, lon)
        } finally {
            System.setOut(out)
        }
        // The logged request line must contain the path with the point.
        assertTrue("/lightning/flash/$lat,$lon" in captured.toString())
        assertTrue("Weather body answer = {\"success\":true" in captured.toString())
    }
}

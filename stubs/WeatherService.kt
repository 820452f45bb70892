// Stand-in for the remote weather data service, used by the tests and the example. It answers the
// library's requests on this machine with records computed from each request.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import java.net.InetSocketAddress
import java.time.Instant
import kotlin.math.PI
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

private const val EARTH_RADIUS_KM = 6371.0

/** What a mode is asked for: the point, the query parameters and a random source seeded by the request. */
private class Query(val latitude: Double, val longitude: Double, val params: Map<String, String>, val random: Random) {
    val now = Instant.now().epochSecond
    val from = params["from"]?.toLong() ?: (now - 300)
    val to = params["to"]?.toLong() ?: now
    val radiusKm = params["radius"]?.lowercase()?.removeSuffix("km")?.toDouble() ?: 25.0

    fun time() = random.nextLong(from, to + 1)

    /** A point within the radius of the requested one: [latitude, longitude]. */
    fun pointNear() = destination(latitude, longitude, random.nextDouble(0.0, 360.0), random.nextDouble(0.0, radiusKm))
}

private val modes: Map<String, (Query) -> JsonArray> = mapOf(
    "lightning" to ::lightning,
    "lightning/flash" to ::flashes,
    "lightning/threats" to ::threats,
)

fun startWeatherService(port: Int): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange -> exchange.use { answer(it) } }
        start()
    }

fun main(args: Array<String>) {
    val server = startWeatherService(args.firstOrNull()?.toInt() ?: 8089)
    println("Weather service stand-in on http://127.0.0.1:${server.address.port}")
    Thread.currentThread().join()
}

private fun answer(exchange: HttpExchange) {
    val params = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }
        .associate { it.substringBefore("=") to it.substringAfter("=", "") }
    if (params["client_id"].isNullOrEmpty() || params["client_secret"].isNullOrEmpty()) {
        return exchange.send(401, "text/plain", "client_id and client_secret are required")
    }
    val path = exchange.requestURI.path.trim('/')
    val mode = modes[path.substringBeforeLast("/")]
        ?: return exchange.send(404, "text/plain", "unknown endpoint: ${path.substringBeforeLast("/")}")
    val action = path.substringAfterLast("/")
    val point = action.split(",").mapNotNull { it.toDoubleOrNull() }
    if (point.size != 2 || point[0] !in -90.0..90.0 || point[1] !in -180.0..180.0) {
        return exchange.send(200, "application/json", buildJsonObject {
            put("success", false)
            putJsonObject("error") {
                put("code", "invalid_location")
                put("description", "The requested location was not valid: $action")
            }
            putJsonArray("response") {}
        }.toString())
    }
    val query = Query(point[0], point[1], params, Random("$path?${exchange.requestURI.rawQuery}".hashCode()))
    exchange.send(200, "application/json", buildJsonObject {
        put("success", true)
        put("response", mode(query))
    }.toString())
}

private fun HttpExchange.send(status: Int, type: String, body: String) {
    val bytes = body.toByteArray()
    responseHeaders.add("Content-Type", type)
    sendResponseHeaders(status, bytes.size.toLong())
    responseBody.write(bytes)
}

/** The point at [distanceKm] from the start along [bearingDeg], on a sphere: [latitude, longitude]. */
private fun destination(latitude: Double, longitude: Double, bearingDeg: Double, distanceKm: Double): List<Double> {
    val lat = latitude * PI / 180
    val bearing = bearingDeg * PI / 180
    val angle = distanceKm / EARTH_RADIUS_KM
    val lat2 = asin(sin(lat) * cos(angle) + cos(lat) * sin(angle) * cos(bearing))
    val lon2 = longitude * PI / 180 +
        atan2(sin(bearing) * sin(angle) * cos(lat), cos(angle) - sin(lat) * sin(lat2))
    return listOf(lat2 * 180 / PI, (lon2 * 180 / PI + 540) % 360 - 180)
}

private fun iso(timestamp: Long) = Instant.ofEpochSecond(timestamp).toString()

private fun JsonObjectBuilder.putLoc(point: List<Double>) = putJsonObject("loc") {
    put("lat", point[0])
    put("long", point[1])
}

private fun point(point: List<Double>) = JsonArray(point.map(::JsonPrimitive))

private fun line(points: List<List<Double>>) = JsonArray(points.map(::point))

private fun lightning(query: Query) = buildJsonArray {
    val filter = query.params["filter"] ?: "all"
    repeat(5) { index ->
        val type = if (filter == "all") listOf("ic", "cg")[index % 2] else filter
        val time = query.time()
        add(buildJsonObject {
            put("id", "strike-${query.random.nextInt(1_000_000)}")
            putLoc(query.pointNear())
            putJsonObject("ob") {
                put("timestamp", time)
                put("dateTimeISO", iso(time))
                put("age", query.now - time)
                putJsonObject("pulse") {
                    put("type", type)
                    put("peakamp", if (type == "cg") -query.random.nextInt(5_000, 40_000) else query.random.nextInt(1_000, 10_000))
                    put("numSensors", query.random.nextInt(3, 20))
                    if (type == "ic") {
                        val height = query.random.nextInt(2_000, 12_000)
                        put("icHeightM", height)
                        put("icHeightFT", (height * 3.28084).toInt())
                    }
                }
            }
            put("recTimestamp", time + 1)
            put("recISO", iso(time + 1))
            put("age", query.now - time)
        })
    }
}

private fun flashes(query: Query) = buildJsonArray {
    repeat(3) {
        val time = query.time()
        add(buildJsonObject {
            put("id", "flash-${query.random.nextInt(1_000_000)}")
            putLoc(query.pointNear())
            putJsonObject("ob") {
                put("timestamp", time)
                put("dateTimeISO", iso(time))
                put("age", query.now - time)
            }
            put("recTimestamp", time + 1)
            put("recDateTimeISO", iso(time + 1))
        })
    }
}

private fun JsonObjectBuilder.putRange(key: String, min: Long, max: Long) = putJsonObject(key) {
    put("minTimestamp", min)
    put("minDateTimeISO", iso(min))
    put("maxTimestamp", max)
    put("maxDateTimeISO", iso(max))
}

/** Storms moving along a bearing; each period's centroid lies on the forecast path, ten minutes apart. */
private fun threats(query: Query) = buildJsonArray {
    repeat(2) {
        val issued = query.time()
        val start = query.pointNear()
        val bearing = query.random.nextInt(0, 360)
        val speedKph = query.random.nextDouble(10.0, 60.0)
        val path = List(4) { step -> destination(start[0], start[1], bearing.toDouble(), speedKph * step / 6) }
        val id = "storm-${query.random.nextInt(1_000_000)}"
        add(buildJsonObject {
            put("id", id)
            put("dataSource", "stand-in")
            putJsonObject("details") {
                put("stormId", id)
                put("issuedTimestamp", issued)
                put("issuedDateTimeISO", iso(issued))
                putRange("range", issued, issued + 1800)
                put("severe", speedKph > 40)
                putJsonObject("movement") {
                    put("dirDEG", bearing)
                    put("dir", listOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")[(bearing + 22) / 45 % 8])
                    put("speedKTS", speedKph / 1.852)
                    put("speedKPH", speedKph)
                    put("speedMPH", speedKph / 1.609344)
                    put("speedMPS", speedKph / 3.6)
                    put("reliability", "medium")
                }
                put("totalPeriods", path.size - 1)
            }
            putJsonArray("periods") {
                path.drop(1).forEachIndexed { index, centroid ->
                    add(buildJsonObject {
                        put("id", "$id-$index")
                        putRange("range", issued + index * 600L, issued + (index + 1) * 600L)
                        putJsonObject("centroid") {
                            put("type", "Point")
                            put("coordinates", point(centroid))
                        }
                        putJsonObject("polygon") {
                            put("type", "Polygon")
                            val ring = (0..4).map { corner ->
                                destination(centroid[0], centroid[1], corner % 4 * 90.0, 3.0)
                            }
                            put("coordinates", JsonArray(listOf(line(ring))))
                        }
                    })
                }
            }
            putJsonObject("forecastPath") {
                put("type", "LineString")
                put("coordinates", line(path))
            }
            putJsonObject("profile") { put("tz", "UTC") }
        })
    }
}

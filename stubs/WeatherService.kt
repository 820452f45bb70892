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
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random

private const val EARTH_RADIUS_KM = 6371.0

/** What a mode is asked for: the point, the query parameters and a random source seeded by the request. */
private class Query(val mode: String, val latitude: Double, val longitude: Double, val params: Map<String, String>, val random: Random) {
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
    "lightning/threats" to ::stormThreats,
    "conditions" to ::conditions,
    "forecasts" to ::forecasts,
    "airquality" to ::airQuality,
    "indices/*" to ::indices,
    "threats" to ::threats,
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
    // Only checks that both credentials are present and non-empty, so any values pass, unlike the
    // public service, which rejects unknown credentials.
    if (params["client_id"].isNullOrEmpty() || params["client_secret"].isNullOrEmpty()) {
        return exchange.send(401, "text/plain", "client_id and client_secret are required")
    }
    val path = exchange.requestURI.path.trim('/')
    val name = path.substringBeforeLast("/")
    val mode = modes[name] ?: modes[name.substringBefore("/") + "/*"]
        ?: return exchange.send(404, "text/plain", "unknown endpoint: $name")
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
    // Records are generated, not observed. A Random seeded by the hash of path and query makes a
    // repeated request return the same records, apart from times that follow the clock. The public
    // service instead reports real weather.
    val query = Query(name, point[0], point[1], params, Random("$path?${exchange.requestURI.rawQuery}".hashCode()))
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

/** The id, location and observation that strikes and flashes share; [ob] adds to the observation. */
private fun JsonObjectBuilder.putObservation(query: Query, prefix: String, time: Long, ob: JsonObjectBuilder.() -> Unit = {}) {
    put("id", "$prefix-${query.random.nextInt(1_000_000)}")
    putLoc(query.pointNear())
    putJsonObject("ob") {
        put("timestamp", time)
        put("dateTimeISO", iso(time))
        put("age", query.now - time)
        ob()
    }
    put("recTimestamp", time + 1)
}

private fun lightning(query: Query) = buildJsonArray {
    val filter = query.params["filter"] ?: "all"
    repeat(5) { index ->
        val type = if (filter == "all") listOf("ic", "cg")[index % 2] else filter
        val time = query.time()
        add(buildJsonObject {
            putObservation(query, "strike", time) {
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
            put("recISO", iso(time + 1))
            put("age", query.now - time)
        })
    }
}

private fun flashes(query: Query) = buildJsonArray {
    repeat(3) {
        val time = query.time()
        add(buildJsonObject {
            putObservation(query, "flash", time)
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
private fun stormThreats(query: Query) = buildJsonArray {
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
                    put("dir", compassPoint(bearing))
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

private val compass = "N NNE NE ENE E ESE SE SSE S SSW SW WSW W WNW NW NNW".split(" ")

private fun compassPoint(degrees: Int) = compass[((degrees % 360 + 360) % 360 * 16 + 180) / 360 % 16]

private val weathers = listOf(
    "S:L:RW" to "Slight chance of light rain showers",
    "C::T" to "Chance of thunderstorms",
    "D:VL:S" to "Very light snow",
)

/** Values of one hour at the requested point, derived from its latitude, its longitude and the time. */
private class Hour(query: Query, val timestamp: Long) {
    private val localHour = (timestamp / 3600 % 24 + query.longitude / 15 + 24) % 24
    private val seed = abs(query.latitude * 13 + query.longitude * 7) + timestamp / 3600
    val isDay = localHour in 6.0..18.0
    val tempC = 27 - 0.45 * abs(query.latitude) + 6 * sin((localHour - 9) * PI / 12)
    val windDirDEG = (seed * 37 % 360).toInt()
    val windSpeedKPH = 5 + seed % 25
    val sky = (seed * 11 % 101).toInt()
    val clouds = listOf(7 to "CL", 32 to "FW", 70 to "SC", 95 to "BK").firstOrNull { sky < it.first }?.second ?: "OV"
    val weather = weathers[(timestamp / 3600 % weathers.size).toInt()]
    val zenithDEG = min(abs(localHour - 12) * 15 + abs(query.latitude) / 2, 108.0)
    val ghiWM2 = max(0.0, 1000 * cos(zenithDEG * PI / 180))
    val aqi = (seed * 19 % 180).toInt()
}

private fun Query.hours(count: Int) = List(count) { Hour(this, now - now % 3600 + it * 3600L) }

private fun JsonObjectBuilder.putWeather(hour: Hour) {
    put("timestamp", hour.timestamp)
    put("tempC", hour.tempC)
    put("feelslikeC", hour.tempC - hour.windSpeedKPH / 10)
    put("dewpointC", hour.tempC - 6)
    put("humidity", 65)
    put("pressureMB", 1013.0 - hour.sky / 10)
    put("windDir", compassPoint(hour.windDirDEG))
    put("windDirDEG", hour.windDirDEG)
    put("windSpeedKPH", hour.windSpeedKPH)
    put("windGustKPH", hour.windSpeedKPH * 1.5)
    put("precipMM", if (hour.sky > 70) 0.4 else 0.0)
    put("sky", hour.sky)
    put("cloudsCoded", hour.clouds)
    put("weather", hour.weather.second)
    put("weatherPrimary", hour.weather.second)
    put("weatherPrimaryCoded", hour.weather.first)
    put("icon", "${hour.clouds.lowercase()}.png")
    put("visibilityKM", 24.0 - hour.sky / 5)
    put("isDay", hour.isDay)
    putJsonObject("solrad") {
        put("azimuthDEG", (hour.timestamp / 3600 % 24) * 15.0)
        put("zenithDEG", hour.zenithDEG)
        put("ghiWM2", hour.ghiWM2)
        put("dniWM2", hour.ghiWM2 * 0.8)
        put("dhiWM2", hour.ghiWM2 * 0.2)
    }
}

private fun conditions(query: Query) = buildJsonArray {
    add(buildJsonObject {
        putLoc(listOf(query.latitude, query.longitude))
        putJsonArray("periods") {
            query.hours(1).forEach { hour ->
                add(buildJsonObject {
                    putWeather(hour)
                    put("precipRateMM", 0.0)
                    put("snowCM", 0)
                    put("snowRateCM", 0)
                    put("snowDepthCM", 0)
                    put("weatherCoded", hour.weather.first)
                    put("spressureMB", 1010.0)
                    put("altimeterMB", 1013.0)
                })
            }
        }
    })
}

private fun forecasts(query: Query) = buildJsonArray {
    add(buildJsonObject {
        putLoc(listOf(query.latitude, query.longitude))
        put("interval", "1hr")
        putJsonArray("periods") {
            query.hours(4).forEach { hour ->
                add(buildJsonObject {
                    putWeather(hour)
                    put("snowCM", 0.0)
                    put("solradWM2", hour.ghiWM2)
                    put("weathersCoded", hour.weather.first)
                })
            }
        }
    })
}

private fun JsonObjectBuilder.putAirQualityLevel(aqi: Int) {
    val band = listOf(50, 100, 150, 200, 300).count { aqi > it }
    put("aqi", aqi)
    put("category", listOf("good", "moderate", "usg", "unhealthy", "very unhealthy", "hazardous")[band])
    put("color", listOf("00E400", "FFFF00", "FF7E00", "FF0000", "8F3F97", "7E0023")[band])
}

private fun airQuality(query: Query) = buildJsonArray {
    val hour = query.hours(1).single()
    val types = listOf("co", "no2", "o3", "pm2.5", "pm10", "so2")
    val levels = types.mapIndexed { index, type -> type to (hour.aqi + index * 23) % 200 }
    val dominant = levels.maxBy { it.second }
    add(buildJsonObject {
        put("id", "${query.latitude},${query.longitude}")
        putLoc(listOf(query.latitude, query.longitude))
        putJsonArray("periods") {
            add(buildJsonObject {
                put("timestamp", hour.timestamp)
                putAirQualityLevel(dominant.second)
                put("dominant", dominant.first)
                putJsonArray("pollutants") {
                    levels.forEach { (type, aqi) ->
                        add(buildJsonObject {
                            put("type", type)
                            put("name", type.uppercase())
                            put("valueUGM3", aqi * 0.8)
                            putAirQualityLevel(aqi)
                            put("method", "airnow")
                        })
                    }
                }
                putJsonObject("health") {
                    putAirQualityLevel(dominant.second)
                    put("index", 1 + dominant.second / 20)
                }
            })
        }
    })
}

private fun indices(query: Query) = buildJsonArray {
    val hours = query.hours(4)
    fun JsonObjectBuilder.putIndex(hour: Hour) {
        put("timestamp", hour.timestamp)
        put("index", 1 + hour.aqi % 5)
    }
    add(buildJsonObject {
        putLoc(listOf(query.latitude, query.longitude))
        putJsonObject("indice") {
            put("type", query.mode.substringAfter("/"))
            putJsonObject("range") {
                put("min", 1)
                put("max", 5)
                put("reverse", false)
            }
            putJsonObject("current") { putIndex(hours.first()) }
            putJsonArray("forecast") { hours.drop(1).forEach { add(buildJsonObject { putIndex(it) }) } }
        }
    })
}

private fun threats(query: Query) = buildJsonArray {
    val hour = query.hours(1).single()
    val from = compassPoint(hour.windDirDEG)
    val distanceKm = 5 + hour.sky / 4.0
    add(buildJsonObject {
        putLoc(listOf(query.latitude, query.longitude))
        putJsonArray("periods") {
            add(buildJsonObject {
                put("timestamp", hour.timestamp)
                putJsonObject("storms") {
                    putJsonObject("phrase") {
                        put("long", "Thunderstorms approaching from the $from, ${distanceKm.toInt()} km away")
                        put("short", "Storms from the $from")
                    }
                    putJsonObject("distance") {
                        put("minKM", distanceKm - 3)
                        put("maxKM", distanceKm + 3)
                        put("avgKM", distanceKm)
                    }
                    putJsonObject("direction") {
                        put("from", from)
                        put("to", compassPoint(hour.windDirDEG + 180))
                    }
                    put("approaching", true)
                    putJsonObject("speed") {
                        put("minKPH", hour.windSpeedKPH - 2)
                        put("maxKPH", hour.windSpeedKPH + 2)
                        put("avgKPH", hour.windSpeedKPH)
                    }
                    put("span", 12)
                    put("rotation", false)
                    put("tornadic", false)
                }
            })
        }
    })
}

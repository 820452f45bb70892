/*
 * Test helpers. api() points the weather.api.url property at one local server, started lazily, and
 * builds an Api. distanceKm gives the haversine distance used for radius checks.
 */
package eu.welvavio.xweather

import stubs.startWeatherService
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Port 0 lets the system choose; the server starts once, on first use.
 */
private val service by lazy { startWeatherService(0) }

/** An Api pointed at the stand-in service. */
fun api(clientId: String = "id", clientSecret: String = "secret", logs: Boolean = false): Api {
    System.setProperty("weather.api.url", "http://127.0.0.1:${service.address.port}")
    return Api(clientId, clientSecret, enableHttpLogs = logs, enableBodyLog = logs)
}

/** Great-circle distance between two points, in km. */
fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = (lat2 - lat1) * PI / 180
    val dLon = (lon2 - lon1) * PI / 180
    val a = sin(dLat / 2) * sin(dLat / 2) + cos(lat1 * PI / 180) * cos(lat2 * PI / 180) * sin(dLon / 2) * sin(dLon / 2)
    return 2 * 6371.0 * atan2(sqrt(a), sqrt(1 - a))
}

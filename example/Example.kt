/*
 * Builds an Api from the client id and secret, parses the point, then prints each lightning and
 * weather answer in order; a missing argument throws IndexOutOfBoundsException and a non-numeric
 * coordinate NumberFormatException, both before any request.
 */
import eu.welvavio.xweather.Api
import eu.welvavio.xweather.models.api2.IndiceType
import eu.welvavio.xweather.models.api2.LightningType
import kotlinx.coroutines.runBlocking

/**
 * Prints what each call returns for a point. Arguments: client id, client secret, latitude,
 * longitude.
 */
fun main(args: Array<String>) = runBlocking {
    val api = Api(args[0], args[1])
    val latitude = args[2].toDouble()
    val longitude = args[3].toDouble()

    // Only this call sets a type and a radius; the other calls rely on defaults.
    println(api.lightning.activityAt(latitude, longitude, LightningType.All, radiusKm = 10))
    println(api.lightning.stormThreatAt(latitude, longitude))
    println(api.lightning.lightningFlashAt(latitude, longitude))
    println(api.weather.conditionsAt(latitude, longitude))
    println(api.weather.forecastsAt(latitude, longitude))
    println(api.weather.airQualityAt(latitude, longitude))
    println(api.weather.indicesAt(latitude, longitude, IndiceType.Coldflu))
    println(api.weather.threatsAt(latitude, longitude))
}

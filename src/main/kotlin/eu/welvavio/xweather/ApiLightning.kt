/*
 * Wraps three lightning endpoints. Each method turns a coordinate pair into a "lat,lon" location
 * string and packs the optional radius and time bounds into a parameter map; activity also adds a
 * type filter. It then passes the endpoint path, the location, the map and a matching list decoder
 * to the shared caller. Null entries stay in the map for the caller to handle.
 */
package eu.welvavio.xweather

import eu.welvavio.xweather.calls.RestApiPublic
import eu.welvavio.xweather.models.api2.Answer
import eu.welvavio.xweather.models.api2.Flash
import eu.welvavio.xweather.models.api2.Lightning
import eu.welvavio.xweather.models.api2.LightningType
import eu.welvavio.xweather.models.api2.StormThreat
import kotlinx.serialization.builtins.ListSerializer

class ApiLightning internal constructor(
    private val call: RestApiPublic,
) {

    suspend fun activityAt(
        latitude: Double,
        longitude: Double,
        lightningType: LightningType = LightningType.All,
        radiusKm: Int? = null,
        from: Long? = null,
        to: Long? = null,
    ): Answer<List<Lightning>> {
        // Doubles print in Kotlin's default form, so latitude 52.5 and longitude 13.4 give
        // "52.5,13.4".
        val pLocation = "$latitude,$longitude"
        val pParams =
        mapOf(
            "radius" to radiusKm?.let { "${radiusKm}Km" },
            "filter" to lightningType.filterName,
            "from" to from?.toString(),
            "to" to to?.toString(),
        )

        return call.call(
            "lightning",
            pLocation,
            pParams,
            Answer.serializer(ListSerializer(Lightning.serializer())),
        )
    }

    suspend fun stormThreatAt(
        latitude: Double,
        longitude: Double,
        radiusKm: Int? = null,
        from: Long? = null,
        to: Long? = null,
    ): Answer<List<StormThreat>> {
        val pLocation = "$latitude,$longitude"
        val pParams =
        mapOf(
            "radius" to radiusKm?.let { "${radiusKm}Km" },
            "from" to from?.toString(),
            "to" to to?.toString(),
        )

        return call.call(
            "lightning/threats",
            pLocation,
            pParams,
            Answer.serializer(ListSerializer(StormThreat.serializer())),
        )
    }

    suspend fun lightningFlashAt(
        latitude: Double,
        longitude: Double,
        radiusKm: Int? = null,
        from: Long? = null,
        to: Long? = null,
    ): Answer<List<Flash>> {
        val pLocation = "$latitude,$longitude"
        val pParams =
        mapOf(
            "radius" to radiusKm?.let { "${radiusKm}Km" },
            "from" to from?.toString(),
            "to" to to?.toString(),
        )

        return call.call(
            "lightning/flash",
            pLocation,
            pParams,
            Answer.serializer(ListSerializer(Flash.serializer())),
        )
    }
}

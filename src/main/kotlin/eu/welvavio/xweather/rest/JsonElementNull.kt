/*
 * Wraps kotlinx JsonNull as the null case of JsonElementWrapper.
 */
package eu.welvavio.xweather.rest

import kotlinx.serialization.json.JsonNull

internal class JsonElementNull(
    private val jsonElementNull: JsonNull = JsonNull
) : JsonElementWrapper()

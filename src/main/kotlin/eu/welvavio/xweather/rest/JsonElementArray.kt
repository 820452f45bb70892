/*
 * Wraps a JsonArray, kept private, as a JsonElementWrapper subclass.
 */
package eu.welvavio.xweather.rest

import kotlinx.serialization.json.JsonArray

internal class JsonElementArray(
    private val jsonArray: JsonArray
) : JsonElementWrapper()

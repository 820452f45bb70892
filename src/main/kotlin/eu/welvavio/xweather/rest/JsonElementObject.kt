/*
 * Wraps a JsonObject, kept private, as a JsonElementWrapper subclass.
 */
package eu.welvavio.xweather.rest

import kotlinx.serialization.json.JsonObject

internal class JsonElementObject(
    private val jsonObject: JsonObject
) : JsonElementWrapper()

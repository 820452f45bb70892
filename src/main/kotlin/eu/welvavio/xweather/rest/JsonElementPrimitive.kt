/*
 * Wraps a JsonPrimitive, kept private, as a JsonElementWrapper subclass.
 */
package eu.welvavio.xweather.rest

import kotlinx.serialization.json.JsonPrimitive

internal class JsonElementPrimitive(
    private val jsonPrimitive: JsonPrimitive
) : JsonElementWrapper()

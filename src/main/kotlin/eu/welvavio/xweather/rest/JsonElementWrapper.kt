/*
 * Converts a kotlinx JsonElement into a sealed JsonElementWrapper case by trying each
 * kind-specific accessor, which throws on a mismatch.
 */
package eu.welvavio.xweather.rest

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal sealed class JsonElementWrapper {
    /**
     * Null is tried before primitive because JsonNull is itself a JsonPrimitive; an element that
     * matches no case falls back to a default JsonElementNull.
     */
    companion object {
        // tries each conversion in order and keeps the first one that doesn't throw
        fun to(jsonElement: JsonElement): JsonElementWrapper = listOf(
            { JsonElementNull(jsonElementNull = jsonElement.jsonNull) },
            { JsonElementArray(jsonArray = jsonElement.jsonArray) },
            { JsonElementPrimitive(jsonPrimitive = jsonElement.jsonPrimitive) },
            { JsonElementObject(jsonObject = jsonElement.jsonObject) }
        ).firstNotNullOfOrNull { runCatching { it() }.getOrNull() }
            ?: JsonElementNull()
    }
}

/*
 * Reads a string field from a JSON object, or null when it is missing or unquoted.
 */
package eu.welvavio.xweather.rest

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

fun JsonObject.jsonString(key: String): String? = if (containsKey(key)) {
    val element = get(key)
    // An array or object value makes jsonPrimitive throw here rather than give null.
    val primitive = element?.jsonPrimitive
    if (primitive != null) {
        if (primitive.isString) {
            primitive.content
        } else {
            null
        }
    } else {
        null
    }
} else {
    null
}

/*
 * Builds a JsonObject from elements fed through putElement, alternating key then value. Keys must
 * be primitives, whose content becomes the tag, and buildObject wraps the collected content.
 */
package json.internal

import errors.JsonErrors
import format.ArrayElementSerializer
import format.JsonFormat
import format.ObjectElementSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Collects elements into an object, taking them in turns as key and value.
 */
class JsonObjectTreeReader(
    json: JsonFormat,
    nodeConsumer: (JsonElement) -> Unit,
) : TextType(json, nodeConsumer) {
    /**
     * True while the next element is a key; a rejected key throws before the flag changes.
     */
    var expectingKey = true
    lateinit var tag: String

    override fun putElement(key: String, element: JsonElement) {
        if (expectingKey) {
            tag = when (element) {
                is JsonPrimitive -> {
                    expectingKey = false
                    element.content
                }
                is JsonObject -> throw JsonErrors.invalidKeyKind(
                    ObjectElementSerializer.descriptor
                )

                is JsonArray -> throw JsonErrors.invalidKeyKind(
                    ArrayElementSerializer.descriptor
                )
            }
        } else {
            // Example: elements "a" then 1 store 1 under "a" and make the next element a key
            // again.
            content[tag] = element
            expectingKey = true
        }
    }

    override fun buildObject(): JsonElement {
        return JsonObject(content)
    }
}

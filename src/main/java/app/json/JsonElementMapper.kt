package app.json

import com.segment.analytics.kotlin.core.utilities.toJsonElement as segmentJsonElement
import kotlinx.serialization.json.JsonElement

/**
 * Turns a plain value (text, number, flag, map, list or array) into its JSON element, through the
 * analytics library's converter.
 */
object JsonElementMapper {
    fun toJsonElement(value: Any): JsonElement = value.segmentJsonElement()
}

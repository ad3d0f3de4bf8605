package app.analytics

import com.segment.analytics.kotlin.core.BaseEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Puts [value] under [key] in the device part of the event's context (where Segment keeps the push token), written
 * with [serializer]; the rest of the context stays as it is.
 */
fun <T> BaseEvent.set(key: String, value: T, serializer: KSerializer<T>) {
    val device = context["device"] as? JsonObject ?: JsonObject(emptyMap())
    context = JsonObject(context + ("device" to JsonObject(device + (key to Json.encodeToJsonElement(serializer, value)))))
}

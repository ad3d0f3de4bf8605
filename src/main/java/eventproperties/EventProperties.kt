package eventproperties

import com.segment.analytics.kotlin.core.BaseEvent
import com.segment.analytics.kotlin.core.utilities.putInContext
import kotlinx.serialization.SerializationStrategy

/** Puts [value], written with [serializer], under [key] in [event]'s context (Segment's putInContext). */
fun <T : Any> putProperty(event: BaseEvent, key: String, value: T, serializer: SerializationStrategy<T>): BaseEvent =
    event.putInContext(key, value, serializer)

package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes [value] through this adapter, or a JSON null when it is absent (as Apollo's nullable adapters do). */
internal fun <T : Any> Adapter<T>.toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T?) {
    if (value == null) writer.nullValue() else toJson(writer, customScalarAdapters, value)
}

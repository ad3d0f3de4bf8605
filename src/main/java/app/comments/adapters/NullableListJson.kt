package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

/** Writes a list that may be missing: a missing one is written as null, as its reader accepts. */
fun <T> Adapter<List<T?>>.toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: List<T>?) {
    if (value == null) writer.nullValue() else toJson(writer, customScalarAdapters, value)
}

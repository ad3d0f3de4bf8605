package app.graphql.util

import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/** Readers of list fields: a JSON null gives null, not an empty list. */
object ListReaders {

    @JvmStatic
    fun <T> readList(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        ListAdapters.readList(adapter, reader, customScalarAdapters)

    @JvmStatic
    fun <T> read(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        ListAdapters.readList(adapter, reader, customScalarAdapters)

    @JvmStatic
    fun <T> readNullableList(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        ListAdapters.readList(adapter, reader, customScalarAdapters)

    @JvmStatic
    fun <T> fromJson(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        ListAdapters.readList(adapter, reader, customScalarAdapters)
}

package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader

/** Reads list fields of a response; a JSON null gives null. */
object ListReading {

    @JvmStatic
    fun <T> read(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        ListAdapters.readList(adapter, reader, customScalarAdapters)

    @JvmStatic
    fun <T> readList(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        ListAdapters.readList(adapter, reader, customScalarAdapters)

    @JvmStatic
    fun <T> readNullableList(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        ListAdapters.readList(adapter, reader, customScalarAdapters)
}

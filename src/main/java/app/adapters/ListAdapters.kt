package app.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shared helpers of the generated operations and of the Koin modules: list fields of a response
 * (read and written), schema object types and single-field selections, and bean registration.
 */
object ListAdapters {

    /** Schema object type of the given name, with no key fields or interfaces. */
    @JvmStatic
    fun objectType(name: String): ObjectType = ObjectType.Builder(name).build()

    /** A selection of one scalar field, as used for small sub-selections such as `{ id }`. */
    @JvmStatic
    fun fieldList(name: String, type: CompiledType): List<CompiledSelection> =
        listOf(CompiledField.Builder(name, type).build())

    @JvmStatic
    fun singleFieldList(name: String, type: CompiledType): List<CompiledSelection> = fieldList(name, type)

    @JvmStatic
    fun sizedImageFields(name: String, type: CompiledType): List<CompiledSelection> = fieldList(name, type)

    /**
     * Reads a list field with [adapter] for each element. A JSON null gives null, which is not the
     * same as an empty list.
     */
    @JvmStatic
    fun <T> readList(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            return null
        }
        return ListAdapter(adapter).fromJson(reader, customScalarAdapters)
    }

    @JvmStatic
    fun <T> read(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        readList(adapter, reader, customScalarAdapters)

    @JvmStatic
    fun <T> readAll(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        readList(adapter, reader, customScalarAdapters)

    @JvmStatic
    fun <T> readItems(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        readList(adapter, reader, customScalarAdapters)

    @JvmStatic
    fun <T> readCollection(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        readList(adapter, reader, customScalarAdapters)

    @JvmStatic
    fun <T> readNullableList(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        readList(adapter, reader, customScalarAdapters)

    @JvmStatic
    fun <T> fromJson(adapter: Adapter<T>, reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T>? =
        readList(adapter, reader, customScalarAdapters)

    /** Adapter of a list field that may be null and may hold null elements. */
    @JvmStatic
    fun <T> listAdapter(adapter: Adapter<T>): Adapter<List<T?>?> = NullableListAdapter(adapter)

    @JvmStatic
    fun <T> list(adapter: Adapter<T>): Adapter<List<T?>?> = NullableListAdapter(adapter)

    @JvmStatic
    fun <T> d(adapter: Adapter<T>): Adapter<List<T?>?> = NullableListAdapter(adapter)

    /** Joins two values the way string concatenation does: a null reads "null". */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /** Wraps [definition] in a single-instance factory and indexes it in [module] by its type. */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun <T> register(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        val factory = SingleInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }

    @JvmStatic
    fun <T> registerSingle(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        register(definition, module)

    @JvmStatic
    fun <T> single(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> =
        register(definition, module)

    /**
     * The first parameter handed to a scoped definition, as an instance of [type]. The two names
     * are those of the receiver and of the parameters, and tell which one was missing.
     */
    @JvmStatic
    fun resolveParameter(scope: Scope, scopeName: String, params: ParametersHolder, paramsName: String, type: Class<*>): Any? {
        requireNotNull(scope) { scopeName }
        requireNotNull(params) { paramsName }
        return params.elementAt<Any?>(0, type.kotlin)
    }

    /** Writes and reads a list that may be null, one element at a time; null elements stay null. */
    class NullableListAdapter<T>(private val itemAdapter: Adapter<T>) : Adapter<List<T?>?> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): List<T?>? {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue()
                return null
            }
            val list = mutableListOf<T?>()
            reader.beginArray()
            while (reader.hasNext()) {
                if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                    list.add(null)
                } else {
                    list.add(itemAdapter.fromJson(reader, customScalarAdapters))
                }
            }
            reader.endArray()
            return list
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: List<T?>?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.beginArray()
            for (item in value) {
                if (item == null) writer.nullValue() else itemAdapter.toJson(writer, customScalarAdapters, item)
            }
            writer.endArray()
        }
    }
}

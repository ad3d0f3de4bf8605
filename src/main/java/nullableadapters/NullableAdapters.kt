package nullableadapters

import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter

/**
 * Adapters of list fields that may be null and may hold null elements, as the generated
 * operations write them.
 */
object NullableAdapters {

    @JvmStatic
    fun <T> listAdapter(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

    @JvmStatic
    fun <T> nullableList(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

    @JvmStatic
    fun <T> wrapList(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

    @JvmStatic
    fun <T> list(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

    @JvmStatic
    fun <T> flow(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

    @JvmStatic
    fun <T> nullable(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)
}

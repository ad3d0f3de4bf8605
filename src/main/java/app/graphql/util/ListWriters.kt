package app.graphql.util

import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter

/** Adapters that write list fields which may be null and may hold null elements. */
object ListWriters {

    @JvmStatic
    fun <T> listAdapter(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

    @JvmStatic
    fun <T> of(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

    @JvmStatic
    fun <T> wrapFlow(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

    @JvmStatic
    fun <T> adapterFor(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)
}

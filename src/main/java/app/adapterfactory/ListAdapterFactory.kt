package app.adapterfactory

import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter

/** Builds the adapter of a list field that may be null and may hold null elements. */
object ListAdapterFactory {

    @JvmStatic
    fun <T> listAdapter(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

    @JvmStatic
    fun <T> create(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)
}

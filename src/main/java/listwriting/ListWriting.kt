package listwriting

import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter

/** Adapters that write list fields which may be null and may hold null elements. */
object ListWriting {

    @JvmStatic
    fun <T> nullableListOf(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)

    @JvmStatic
    fun <T> wrap(adapter: Adapter<T>): Adapter<List<T?>?> = ListAdapters.listAdapter(adapter)
}

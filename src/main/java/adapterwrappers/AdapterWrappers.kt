package adapterwrappers

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

/** Wraps an item adapter for a field that holds a nullable list of such items. */
object AdapterWrappers {
    fun <T : Any> wrapFlow(adapter: Adapter<T>): Adapter<List<T>?> = adapter.list().nullable()
}

package adapterextensions

import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter

/** Adapter of a list of this adapter's values, where the list may be null and hold null elements. */
fun <T> Adapter<T>.wrapFlow(): Adapter<List<T?>?> = ListAdapters.listAdapter(this)

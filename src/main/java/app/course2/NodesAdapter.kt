/*
 * Reads a progress sync connection, a list of possibly null nodes, from JSON into
 * ProgressSyncConnection. Only the nodes key is read.
 */
package app.course2

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import app.adapters.ListAdapters
import kotlin.collections.listOf

object NodesAdapter {

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSyncConnection {
        var nodes:List<ProgressSyncConnection.Node?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element is buffered by obj(true) and may be null through nullable(), which
                // matches the List<Node?> type.
                0 -> nodes = ListAdapters.read(ProgressSyncNodeAdapter.obj(true).nullable(), reader, customScalarAdapters)
                else -> break
            }
        }
        return ProgressSyncConnection(
                nodes = nodes
        )
    }

    val RESPONSE_NAMES = listOf("nodes")
}

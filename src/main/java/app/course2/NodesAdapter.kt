package app.course2

import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.JsonReader2
import app.util.ListAdapters
import app.util.Collections2

object NodesAdapter {

    fun read(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): ProgressSyncConnection {
        var nodes:List<ProgressSyncItem?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A list element may be null. If the "nodes" key is absent, nodes stays null,
                // which is not the same as an empty list.
                0 -> nodes = ListAdapters.read(Adapters.nullable(Adapters.obj(ProgressSyncNodeAdapter, true)), reader, customScalarAdapters)
                else -> break
            }
        }
        return ProgressSyncConnection(
                nodes = nodes
        )
    }

    private val RESPONSE_NAMES = Collections2.of("nodes")
}

package app.graphql3

import app.course3.GetCourseDetailQuery

object NodesListAdapter : Adapter<GetCourseDetailQuery.Course2> {

    val RESPONSE_NAMES = listOf("nodes")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCourseDetailQuery.Course2 {
        var nodes: List<GetCourseDetailQuery.Node?>? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both the list and each of its entries may be null. Each non-null entry is parsed
                // as an object by NodeType.
                0 -> nodes =
                    readItemList(Adapters.nullable(Adapters.obj(NodeType,
                        false)), reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCourseDetailQuery.Course2(nodes)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCourseDetailQuery.Course2) {
        writer.name("nodes")
        // Writing uses the same nullable NodeType object adapter through wrapItemList, so null
        // entries are written back as null.
        Adapters.nullable(Adapters.obj(NodeType,
            false)).wrapItemList().toJson(writer, customScalarAdapters, value.nodes)
    }
}

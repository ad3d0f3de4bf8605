package app.course2

import app.network.adapters.Adapter2
import app.network.adapters.Adapters
import app.network.adapters.CustomScalarAdapters
import app.network.json.JsonReader2
import app.network.json.JsonWriter

/**
 * Maps CourseChild.FinalProject2, which CourseDetailsAdapter uses for "finalProject". It has the
 * same names as FinalProjectInCourseAdapter but a different result type and videoItem adapter.
 */
object FinalProjectAdapter : Adapter2<CourseChild.FinalProject2> {
    private val FIELD_NAMES = listOf("id", "title", "body", "videoItem")

    override fun fromJson(
        reader: JsonReader2,
        customScalarAdapters: CustomScalarAdapters,
    ): CourseChild.FinalProject2 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var videoItem: CourseChild.FinalProjectVideoItem? = null
        while (true) {
            // index is the name's position in FIELD_NAMES. Values 0..3 set a field and anything
            // else returns, so the if chain must follow the list's order.
            val index = reader.selectName(FIELD_NAMES)
            if (index == 0) {
                id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            } else if (index == 1) {
                title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            } else if (index == 2) {
                body = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
            } else if (index == 3) {
                // TypenamedNodeAdapter is paired with true here and in toJson. Keep both sides
                // alike so written output reads back the same.
                videoItem = Adapters.adapterOf(TypenamedNodeAdapter, true).nullable()
                    .fromJson(reader, customScalarAdapters)
            } else {
                return CourseChild.FinalProject2(id, title, body, videoItem)
            }
        }
    }

    /**
     * Only names and values are written. The enclosing object is opened and closed by the caller.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourseChild.FinalProject2,
    ) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("videoItem")
        Adapters.adapterOf(TypenamedNodeAdapter, true).nullable()
            .toJson(writer, customScalarAdapters, value.videoItem)
    }
}

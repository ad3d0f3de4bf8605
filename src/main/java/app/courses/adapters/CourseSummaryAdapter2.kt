package app.courses.adapters

import app.adapter.Adapter2
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.courses5.AddCourseToCoursesListMutation.Node
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Course node inside an add-course edge. Only id and title are mapped.
 */
internal object CourseSummaryAdapter2: Adapter2<Node> {
    private val RESPONSE_FIELDS = listOf("id", "title")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Node {
        var _id: String? = null
        var _title: String? = null
        // For example, {"title":"Math"} alone yields Node(id = null, title = "Math").
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Node(
                id = _id,
                title = _title
        )
    }

    /**
     * Writes id before title, matching the order of RESPONSE_FIELDS.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}

/*
 * Converts a course node of the RemoveCoursesList mutation, an id plus a title, between JSON and
 * Node. fromJson loops over the selected names into two locals and builds the Node afterwards.
 * toJson writes the two names in a fixed order, with JSON null for any null value.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.courses5.RemoveCoursesListMutation.Node
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CourseSummaryDataAdapter: Adapter<Node> {
    /**
     * The list order fixes the branch numbers: 0 reads id and 1 reads title.
     */
    private val RESPONSE_FIELDS = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var _id: String? = null
        var _title: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // A name selected again overwrites the value read earlier. The loop stops on any
                // index other than 0 or 1.
                1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // With {"id":"9"} only id is set, so the result is Node(id = "9", title = null).
        return Node(
                id = _id,
                title = _title
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("id")
        // Null properties are written as explicit JSON nulls, not skipped, so both names always
        // appear in the output.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}

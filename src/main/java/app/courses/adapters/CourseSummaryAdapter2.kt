/*
 * Maps a course node of the AddCourseToCoursesList mutation, made of an id and a title, between
 * JSON and Node. fromJson fills two locals from whichever names the reader selects, in any order,
 * and builds the Node after the loop ends. toJson writes both names in a fixed order and emits a
 * JSON null for a null property.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.courses5.AddCourseToCoursesListMutation.Node
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CourseSummaryAdapter2: Adapter<Node> {
    /**
     * Index 0 sets id and index 1 sets title. Reordering this list without swapping the branches
     * would put each value in the other property.
     */
    private val RESPONSE_FIELDS = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var _id: String? = null
        var _title: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // Reading uses StringAdapter, while toJson uses NullableStringAdapter for the same
                // property.
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // For {"title":"Intro"} the id was never selected, giving Node(id = null, title =
        // "Intro"). If a name appears twice, the later value overwrites the earlier one.
        return Node(
                id = _id,
                title = _title
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("id")
        // The names are always written as id, then title, whatever their order in the JSON that
        // was read.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}

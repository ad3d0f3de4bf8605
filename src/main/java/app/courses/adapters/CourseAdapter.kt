/*
 * Reads and writes one course node of the user courses lists query, the object CourseEdgeAdapter
 * finds under "node". fromJson gathers five optional fields, handing the cover object to
 * CoverAdapter, and toJson writes them back in a fixed order. The surrounding braces come from the
 * obj(false) wrapper that callers put around it.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.GetUserCoursesListsQuery

internal object CourseAdapter : Adapter<GetUserCoursesListsQuery.CourseNode> {

    /**
     * fromJson's when branches are keyed to these positions, so reordering this list changes which
     * field each key fills.
     */
    val RESPONSE_NAMES = listOf("id", "title", "cover", "coverColor", "purchasedByUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserCoursesListsQuery.CourseNode {
        var _id: String? = null
        var _title: String? = null
        var _cover: GetUserCoursesListsQuery.Cover? = null
        var _coverColor: String? = null
        var _purchasedByUser: Boolean? = null
        while (true) {
            // selectName skips unlisted keys and returns -1 when the object ends, which breaks the
            // loop; a repeated key overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _cover = CoverAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                3 -> _coverColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _purchasedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Absent keys stay null: {"id":"7"} yields a node with only id set.
        return GetUserCoursesListsQuery.CourseNode(
            id = _id,
            title = _title,
            cover = _cover,
            coverColor = _coverColor,
            purchasedByUser = _purchasedByUser)
    }

    /**
     * Null fields are written as JSON null, not left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserCoursesListsQuery.CourseNode) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("cover")
        CoverAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)
        writer.name("coverColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverColor)
        writer.name("purchasedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.purchasedByUser)
    }
}

/*
 * Converts one GetPackCoursesQuery.Node between JSON and Kotlin, one field at a time. fromJson
 * gathers up to seven keys into local variables and then builds the Node once the key loop ends.
 * Nested objects go to TeacherNameAdapter, TeacherAdapter2, UrlAdapter and
 * TierPriceSummaryAdapter. toJson writes the same seven keys in a fixed order through the same
 * nested adapters. NodeListAdapter applies this object to each element of its nodes list.
 */
package app.graphql3

import app.course3.GetPackCoursesQuery.BaseTier
import app.course3.GetPackCoursesQuery.Cover
import app.course3.GetPackCoursesQuery.Node
import app.course3.GetPackCoursesQuery.Teacher as Teacher2
import app.course3.GetPackCoursesQuery.Teacher1 as TeacherDetails
import app.collections.CollectionAdapters as ObjectListReaders
import app.graphql.util.ListWriters as ObjectListWriters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CourseAdapter2 : Adapter<Node> {
    /**
     * A name's position in this list is the number selectName returns for it, so this order must
     * match the branches in fromJson. For example, teachers is at index 3 and takes branch 3.
     */
    val RESPONSE_NAMES = listOf("id", "title", "teacher", "teachers", "cover", "baseTier", "coverColor")

    /**
     * Keys can arrive in any order. A key absent from the JSON leaves its variable null, so the
     * returned Node may have any field null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
        var id: String? = null
        var title: String? = null
        var teacher: Teacher2? = null
        var teachers: List<TeacherDetails>? = null
        var cover: Cover? = null
        var baseTier: BaseTier? = null
        var coverColor: String? = null
        // Each pass reads one key. Any selectName result without a branch ends the loop and leads
        // to building the Node.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> teacher = TeacherNameAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // teachers is read as a list whose elements go through TeacherAdapter2. Unlike the
                // other nested fields, this call is not wrapped in nullable().
                3 -> teachers = ObjectListReaders.fromJson(TeacherAdapter2.obj(false), reader, customScalarAdapters)
                4 -> cover = UrlAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                5 -> baseTier = TierPriceSummaryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                6 -> coverColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Node(
            id = id,
            title = title,
            teacher = teacher,
            teachers = teachers,
            cover = cover,
            baseTier = baseTier,
            coverColor = coverColor
        )
    }

    /**
     * Writes only the key-value pairs. The opening and closing braces come from the obj(false)
     * wrapper the caller applies. Null fields are still written, as JSON null through the nullable
     * adapters.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("teacher")
        (TeacherNameAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.teacher)
        // The teachers list is written through ObjectListWriters.of with the same TeacherAdapter2
        // element adapter that fromJson reads with.
        writer.name("teachers")
        (ObjectListWriters.of(TeacherAdapter2.obj(false))).toJson(
            writer, customScalarAdapters, value.teachers
        )
        writer.name("cover")
        (UrlAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.cover)
        writer.name("baseTier")
        (TierPriceSummaryAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.baseTier)
        writer.name("coverColor")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverColor)
    }
}

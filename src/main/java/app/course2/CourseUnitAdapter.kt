/*
 * Reads and writes one course unit as CourseChild.CourseUnit2. It handles three string keys plus a
 * courseLessons array whose elements are read as objects by LessonAdapter, and builds the result
 * once selectName stops returning a listed index.
 */
package app.course2

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

object CourseUnitAdapter : Adapter<CourseChild.CourseUnit2> {
    private val FIELD_NAMES: List<String> = listOf(
        "id",
        "title",
        "body",
        "courseLessons"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CourseChild.CourseUnit2 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var courseLessons: List<CourseChild.CourseLesson>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // These keys use the nullable string adapter, so a JSON null and an absent key
                // both leave null; a repeated key keeps its last value.
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // courseLessons is read with list() but no nullable(), so an array is expected at
                // this key. toJson writes it through list().nullable(), which also turns a null
                // list into JSON null.
                3 -> courseLessons =
                    LessonAdapter.obj(false)
                        .list()
                        .fromJson(reader, customScalarAdapters)

                else -> return CourseChild.CourseUnit2(
                    id,
                    title,
                    body,
                    courseLessons
                )

            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CourseChild.CourseUnit2,
    ) {
        // All four keys are written in FIELD_NAMES order, with explicit nulls for null values.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("courseLessons")
        LessonAdapter.obj(false).list().nullable()
            .toJson(writer, customScalarAdapters, value.courseLessons)
    }
}

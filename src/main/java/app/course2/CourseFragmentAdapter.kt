/*
 * Converts a course unit between JSON and AdditionalInfoCourse.CourseUnit2. fromJson walks the
 * keys of an object the caller has already opened and keeps each recognised value in a local. It
 * builds the unit once the keys run out. toJson writes the same four keys in a fixed order.
 * Lessons go through LessonAdapter3 wrapped in obj(false), both when reading and when writing.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapterfactory.ListAdapterFactory
import app.collections.CollectionAdapters

object CourseFragmentAdapter : Adapter<AdditionalInfoCourse.CourseUnit2> {
    /**
     * Positions matter: selectName returns the index of a matching key in this list, and the when
     * branches in fromJson are keyed by those indexes. Reordering or inserting a name therefore
     * means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("id", "title", "body", "courseLessons")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdditionalInfoCourse.CourseUnit2 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var courseLessons: List<AdditionalInfoCourse.CourseLesson?>? = null
        // Keys may come in any order. An absent key leaves its local null, and a key seen twice
        // keeps the later value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Reading goes through CollectionAdapters while toJson writes through
                // ListAdapterFactory.listAdapter. Both take LessonAdapter3.obj(false), so a change
                // to the element adapter belongs on both lines.
                3 -> courseLessons = CollectionAdapters.fromJson(LessonAdapter3.obj(false), reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return AdditionalInfoCourse.CourseUnit2(
                id = id,
                title = title,
                body = body,
                courseLessons = courseLessons
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AdditionalInfoCourse.CourseUnit2) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)

        writer.name("courseLessons")
        ListAdapterFactory.listAdapter(LessonAdapter3.obj(false)).toJson(writer, customScalarAdapters, value.courseLessons)
    }
}

package app.course2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.adapterfactory.ListAdapterFactory
import app.adapters.CollectionAdapterHolder.CollectionAdapters

/**
 * Reads and writes AdditionalInfoCourse.CourseUnit2. Every field is optional, and a field absent
 * from the input stays null.
 */
object CourseFragmentAdapter : a_2<AdditionalInfoCourse.CourseUnit2> {
    /**
     * Each name's position in this list is the index matched in a(). Reordering the names means
     * reordering the when branches too.
     */
    val RESPONSE_NAMES = listOf("id", "title", "body", "courseLessons")

    override fun a(reader: d_2, customScalarAdapters: y_2): AdditionalInfoCourse.CourseUnit2 {
        var id: String? = null
        var title: String? = null
        var body: String? = null
        var courseLessons: List<AdditionalInfoCourse.CourseLesson?>? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> title = c_2.e.a(reader, customScalarAdapters)
                2 -> body = c_2.e.a(reader, customScalarAdapters)
                3 -> courseLessons = CollectionAdapters.fromJson(c_2.b(LessonAdapter3, false), reader, customScalarAdapters)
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

    /**
     * Writes every field name in RESPONSE_NAMES order, whatever its value.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: AdditionalInfoCourse.CourseUnit2) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)

        writer.V0("title")
        c_2.e.b(writer, customScalarAdapters, value.title)

        writer.V0("body")
        c_2.e.b(writer, customScalarAdapters, value.body)

        writer.V0("courseLessons")
        ListAdapterFactory.listAdapter(c_2.b(LessonAdapter3, false)).b(writer, customScalarAdapters, value.courseLessons)
    }
}

package app.graphql3

import app.course3.GetPackCoursesQuery.BaseTier
import app.course3.GetPackCoursesQuery.Cover
import app.course3.GetPackCoursesQuery.Node
import app.course3.GetPackCoursesQuery.Teacher2
import app.course3.GetPackCoursesQuery.TeacherDetails
import app.lists.objects.ObjectListReaders
import app.lists.objectwriters.ObjectListWriters

/**
 * Decodes one GetPackCoursesQuery.Node. Nested objects go to their own adapters, so a change to
 * their fields does not touch this file.
 */
object CourseAdapter2 : P3.a_2<Node> {
    /**
     * These seven names drive branches 0..6. Keep the list and the branches aligned.
     */
    val RESPONSE_NAMES = listOf("id", "title", "teacher", "teachers", "cover", "baseTier", "coverColor")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Node {
        var id: String? = null
        var title: String? = null
        var teacher: Teacher2? = null
        var teachers: List<TeacherDetails>? = null
        var cover: Cover? = null
        var baseTier: BaseTier? = null
        var coverColor: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> title = P3.c_2.e.a(reader, customScalarAdapters)
                // teacher is a single object holding only the name, separate from the teachers
                // list below.
                2 -> teacher = P3.c_2.a(P3.c_2.b(TeacherNameAdapter, false)).a(reader, customScalarAdapters)
                // teachers skips the outer wrapping used for teacher, and its elements are
                // declared non-null, unlike the nullable teacher.
                3 -> teachers = ObjectListReaders.fromJson(P3.c_2.b(TeacherAdapter2, false), reader, customScalarAdapters)
                4 -> cover = P3.c_2.a(P3.c_2.b(UrlAdapter, false)).a(reader, customScalarAdapters)
                5 -> baseTier = P3.c_2.a(P3.c_2.b(TierPriceSummaryAdapter, false)).a(reader, customScalarAdapters)
                6 -> coverColor = P3.c_2.e.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fields absent from the input stay null, and duplicates keep the last value.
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
     * Each key is written with the same adapter wrapping that a uses to read it.
     */
    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Node) {
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("title")
        P3.c_2.e.b(writer, customScalarAdapters, value.title)
        writer.V0("teacher")
        (P3.c_2.a(P3.c_2.b(TeacherNameAdapter, false))).b(writer, customScalarAdapters, value.teacher)
        writer.V0("teachers")
        (ObjectListWriters.of(P3.c_2.b(TeacherAdapter2, false))).b(
            writer, customScalarAdapters, value.teachers
        )
        writer.V0("cover")
        (P3.c_2.a(P3.c_2.b(UrlAdapter, false))).b(writer, customScalarAdapters, value.cover)
        writer.V0("baseTier")
        (P3.c_2.a(P3.c_2.b(TierPriceSummaryAdapter, false))).b(writer, customScalarAdapters, value.baseTier)
        writer.V0("coverColor")
        P3.c_2.e.b(writer, customScalarAdapters, value.coverColor)
    }
}

package app.graphql.adapters

import app.courses.certificates.GetCoursesWithCertificatesQuery

internal object CoursesAdapter : P3.a_2<GetCoursesWithCertificatesQuery.Data> {

    private val COURSES_KEYS = listOf(
        "courses"
    )

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCoursesWithCertificatesQuery.Data {
        var courses: GetCoursesWithCertificatesQuery.Courses? = null
        while (true) {
            when (reader.I0(COURSES_KEYS)) {
                // Index 0 is "courses", read through EdgesAdapter; any other index stops reading
                // and leaves unseen fields null.
                0 -> courses = P3.c_2.a(P3.c_2.b(EdgesAdapter, false)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCoursesWithCertificatesQuery.Data(courses = courses)
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCoursesWithCertificatesQuery.Data) {
        // The name is written before the value, and a null value is passed through as it is.
        writer.V0("courses")
        P3.c_2.a(P3.c_2.b(EdgesAdapter, false)).b(writer, customScalarAdapters, value.courses)
    }
}

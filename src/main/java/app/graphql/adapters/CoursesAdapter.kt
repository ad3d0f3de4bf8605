/*
 * Decodes and encodes the root data of the certificates query, which starts a chain of adapters:
 * courses goes to EdgesAdapter, each edge to NodeAdapter, each node to NodeCertificateAdapter, its
 * certificate to RailsRoutesAdapter, and that object's railsRoutes to CertificateDownloadAdapter.
 */
package app.graphql.adapters

import app.courses.certificates.GetCoursesWithCertificatesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CoursesAdapter : Adapter<GetCoursesWithCertificatesQuery.Data> {

    private val COURSES_KEYS = listOf(
        "courses"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesWithCertificatesQuery.Data {
        var courses: GetCoursesWithCertificatesQuery.Courses? = null
        while (true) {
            when (reader.selectName(COURSES_KEYS)) {
                0 -> courses = EdgesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetCoursesWithCertificatesQuery.Data(courses = courses)
    }

    /**
     * Writes only the courses name and value; the caller opens and closes the enclosing object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesWithCertificatesQuery.Data) {
        writer.name("courses")
        EdgesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
    }
}

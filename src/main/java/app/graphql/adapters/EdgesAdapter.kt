/*
 * Maps the courses object of the certificates query to and from its edges field, a nullable JSON
 * array whose elements are nullable objects read and written by NodeAdapter.
 */
package app.graphql.adapters

import app.courses.certificates.GetCoursesWithCertificatesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list

internal object EdgesAdapter : Adapter<GetCoursesWithCertificatesQuery.Courses> {

    private val EDGES_KEYS = listOf(
        "edges"
    )

    /**
     * Reads fields until selectName stops matching edges; a missing edges key and an explicit JSON
     * null both leave the list null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCoursesWithCertificatesQuery.Courses {
        var edges: List<GetCoursesWithCertificatesQuery.Edge>? = null
        while (true) {
            when (reader.selectName(EDGES_KEYS)) {
                0 -> edges = NodeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<GetCoursesWithCertificatesQuery.Edge>?
                else -> break
            }
        }
        return GetCoursesWithCertificatesQuery.Courses(edges = edges)
    }

    /**
     * Emits the edges name before delegating, so the writer must already be inside an open object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCoursesWithCertificatesQuery.Courses) {
        writer.name("edges")
        NodeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)

    }
}

/*
 * Converts the course object of GetTelvoNiaAccessInfoQuery between JSON and Course2. Reading takes
 * __typename, rewinds to the start of the same object and passes the whole object to
 * TelvoNiaAccessInfoConnectionAdapter, so the fields are read in two passes. Writing emits
 * __typename followed by the connection's nodes. The rewind depends on the buffered reader that
 * CourseDataAdapter provides through obj(true).
 */
package course.graphql.adapters

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.course.GetTelvoNiaAccessInfoQuery
import courses.graphql.TelvoNiaAccessInfoConnectionAdapter
import courses.graphql.TelvoNiaAccessInfoNodeAdapter

object ReviewsDataAdapter : Adapter<GetTelvoNiaAccessInfoQuery.Course2> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTelvoNiaAccessInfoQuery.Course2 {
        var __typename: String? = null
        // The labelled break leaves the while loop as soon as selectName returns anything but 0.
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Without this rewind, the connection adapter would start after __typename rather than at
        // the object's first field.
        reader.rewind()
        val connection = TelvoNiaAccessInfoConnectionAdapter.fromJson(reader, customScalarAdapters)

        return GetTelvoNiaAccessInfoQuery.Course2(
            __typename = __typename!!,
            telvoNiaAccessInfoConnection = connection
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTelvoNiaAccessInfoQuery.Course2
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        run {
            val value = value.telvoNiaAccessInfoConnection
            // The connection is written as a "nodes" list, each element through
            // TelvoNiaAccessInfoNodeAdapter.
            writer.name("nodes")
            TelvoNiaAccessInfoNodeAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
        }
    }
}

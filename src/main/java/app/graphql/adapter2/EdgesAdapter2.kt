package app.graphql.adapter2

import app.courses4.GetFreshCourseDataQuery
import app.courses4.GetFreshCourseDataQuery.Courses
import app.links.DeeplinkCallback
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Internal and/or controlled mappings from GraphQL response data to Kotlin models.*/
object EdgesAdapter2 : Adapter<Courses> {
    /**
     * Single key, so index 0 is "edges".
     */
    val RESPONSE_NAMES = listOf(
        "edges",
    )

    /**
     * Deserializes nullable fields from a JSON reader.
     *
     * @param reader the JSON reader that will deliver data in sequence.
     * @param customScalarAdapters the custom scalar adapters to utilize.
     * @return an instance of T from a data reader.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Courses {
        // Stays null when "edges" is absent, which differs from an empty list.
        var edges: List<GetFreshCourseDataQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() on the element adapter turns a JSON null entry into a null Edge
                // instead of failing. obj(false) reads each element without buffering, because
                // EdgeAdapter reads straight through and never rewinds.
                0 -> edges = ListAdapters.readList(EdgeAdapter.obj(false).nullable(), reader, customScalarAdapters)
                else -> break
            }
        }
        return Courses(
            edges = edges
        )
    }

    /**
     * Serializes the value to a JSON writer.
     *
     * @param writer the JSON writer to serialize to.
     * @param customScalarAdapters the custom scalar adapters to utilize.
     * @param value the value to serialize.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Courses,
    ) {
        writer.name("edges")
        DeeplinkCallback.wrap(EdgeAdapter.obj(false).nullable()).toJson(writer, customScalarAdapters, value.edges)
    }
}

package app.graphql.adapter2

import app.course2.FullCourseContentConnectionAdapter
import app.course2.FullCourseContentNodeAdapter
import app.courses4.GetFullCourseContentQuery.Course as Course2
import app.links.DeeplinkCallback
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Internal and/or controlled mappings from GraphQL response data to Kotlin models.*/
object CourseRefAdapter : Adapter<Course2> {
    /**
     * Only __typename is read in the first pass. The fragment's fields are read from the same
     * object after rewind.
     */
    val RESPONSE_NAMES = listOf(
        "__typename",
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
    ): Course2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is non-null, so a JSON null for __typename fails here rather than
                // yielding null.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields.
        reader.rewind()
        // rewind() needs a buffered reader, so callers must wrap this adapter in obj(true), as
        // CourseRefWrapperAdapter does.
        val fullCourseContentConnection =
            FullCourseContentConnectionAdapter.readNodes(reader, customScalarAdapters)

        // If the __typename key is absent, typename is still null here and !! throws
        // NullPointerException, failing the whole parse.
        @Suppress("NAME_SHADOWING")
        val __typename = typename!!
        return Course2(
            __typename = __typename,
            fullCourseContentConnection = fullCourseContentConnection,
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
        value: Course2,
    ) {
        // __typename and the nodes field are written flat into one object, matching fromJson,
        // which reads both from the same object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        val nodes = FullCourseContentConnectionAdapter.nodesFieldNames
        val fullCourseContentConnection = value.fullCourseContentConnection
        writer.name("nodes")
        DeeplinkCallback.wrap(FullCourseContentNodeAdapter.obj(true).nullable()).toJson(writer, customScalarAdapters, fullCourseContentConnection.nodes)
    }
}

package app.graphql.adapter2

import app.course2.DescriptionCourseAdapter
import app.course2.NodeAdapter2
import app.courses4.CourseDescriptionQuery.CourseRef
import app.links.DeeplinkCallback
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Internal and/or controlled mappings from GraphQL response data to Kotlin models.*/
object ListItemAdapter : Adapter<CourseRef> {
    /**
     * Only __typename is read in the first pass. The description fields come from a second read of
     * the same object.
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
    ): CourseRef {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is non-null, so a JSON null __typename fails here instead of
                // yielding null.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields.
        reader.rewind()

        // After rewind, DescriptionCourseAdapter reads from the start of the object. rewind()
        // needs a buffered reader, so this adapter must be wrapped with obj(true).
        val description = DescriptionCourseAdapter.fromJson(reader, customScalarAdapters)

        // An absent __typename key leaves typename null, and !! throws NullPointerException,
        // failing the parse.
        @Suppress("NAME_SHADOWING")
        val __typename = typename!!
        return CourseRef(
            __typename = __typename,
            descriptionCourse = description,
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
        value: CourseRef,
    ) {
        // __typename and nodes are written flat into one object, mirroring fromJson reading both
        // from the same object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val nodes = DescriptionCourseAdapter.FIELD_NAMES
        val description = value.descriptionCourse
        writer.name("nodes")
        DeeplinkCallback.wrap(NodeAdapter2.obj(false).nullable()).toJson(writer, customScalarAdapters, description.nodes)
    }
}

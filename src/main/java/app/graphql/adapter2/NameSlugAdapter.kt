package app.graphql.adapter2

import app.courses4.GetCoursesOfTeacherQuery.Teacher2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Internal and/or controlled mappings from GraphQL response data to Kotlin models.*/
object NameSlugAdapter : Adapter<Teacher2> {
    /**
     * Order matters: selectName returns the position of the matched key in this list, and the when
     * in fromJson is keyed on those positions. Adding or moving a name means renumbering the
     * branches.
     */
    val RESPONSE_NAMES = listOf(
        "fullNameOrPermalink",
        "id",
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
    ): Teacher2 {
        // Both fields start null, so a missing key still yields a Teacher2 with that field null.
        var fullNameOrPermalink: String? = null
        var id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Teacher2(
            fullNameOrPermalink = fullNameOrPermalink,
            id = id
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
        value: Teacher2,
    ) {
        // Writes field pairs only. The obj() wrapper around this adapter opens and closes the
        // object.
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

/*
 * Maps one Review of GetCourseDetailQuery to and from JSON: body, creation time, vote and the
 * reviewing user. fromJson collects fields by selectName index, delegates the nested user to
 * UserAdapter and builds the Review when the loop ends. toJson writes the four keys back in
 * RESPONSE_KEYS order. CourseAdapter applies this adapter to each element of its reviews list and
 * wraps each in obj(), so this code handles only the fields.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course3.GetCourseDetailQuery

object ReviewAdapter : Adapter<GetCourseDetailQuery.Review> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseDetailQuery.Review {
        var body: String? = null
        var createdAt: Int? = null
        var voteUp: Boolean? = null
        var user: GetCourseDetailQuery.User? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // voteUp uses the nullable Boolean adapter, so a missing vote stays null rather
                // than false.
                2 -> voteUp = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // user is one nested object or null; obj() supplies the braces around
                // UserAdapter's fields.
                3 -> user = UserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCourseDetailQuery.Review(
            body = body,
            createdAt = createdAt,
            voteUp = voteUp,
            user = user
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseDetailQuery.Review) {
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("voteUp")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.voteUp)
        writer.name("user")
        // A null user is written as JSON null instead of an empty object.
        UserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_KEYS = listOf("body", "createdAt", "voteUp", "user")

}

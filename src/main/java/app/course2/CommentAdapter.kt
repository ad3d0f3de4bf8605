/*
 * Reads and writes a Review2 as a JSON object with body, createdAt, voteUp and a nested user.
 * fromJson keeps one nullable slot per entry of FIELD_NAMES and fills the slot whose index
 * selectName reports. A field missing from the input leaves its slot null, and a repeated field
 * keeps its last value. The nested user goes through UserAdapter. toJson writes all four keys in
 * FIELD_NAMES order, nulls included.
 */
package app.course2

import app.course2.AdditionalInfoCourse.User2
import app.course2.AdditionalInfoCourse.Review2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CommentAdapter : Adapter<Review2> {
    /**
     * Positions in this list are the numbers matched by fromJson's when branches, so reordering it
     * means renumbering those branches.
     */
    val FIELD_NAMES = listOf("body", "createdAt", "voteUp", "user")
    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): Review2 {
        var _v0: String? = null
        var _v1: Int? = null
        var _v2: Boolean? = null
        var _v3: User2? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _v0 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _v1 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _v2 = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // UserAdapter reads the nested fields: obj(false) handles the object's braces, and
                // nullable() turns a JSON null into a null user.
                3 -> _v3 = UserAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters) as User2?
                else -> break@loop
            }
        }
        return Review2(body = _v0, createdAt = _v1, voteUp = _v2, user = _v3)
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Review2
    ) {
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("voteUp")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.voteUp)
        writer.name("user")
        UserAdapter.obj(false).nullable()
            .toJson(writer, customScalarAdapters, value.user)
    }
}

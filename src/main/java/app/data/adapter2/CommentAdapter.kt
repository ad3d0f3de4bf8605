/*
 * Decodes one entry of a project's latestComments list into LatestComment and encodes it back.
 * Scalar fields go through Apollo's nullable scalar adapters. The author object is handed to
 * UserAdapter, wrapped in obj(false) so it gets its own braces. ProjectAdapter2 reaches this
 * adapter through a nullable list wrapper, so each call handles exactly one comment object.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter2.ProjectContent.LatestComment
import app.data.adapter2.ProjectContent.TeacherUser

object CommentAdapter : Adapter<LatestComment> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("id", "body", "bodyMd", "language", "votedByUser", "createdAt", "user")

    /**
     * Every local starts as null and keeps that value if its key is missing or JSON null; a
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LatestComment {
        var id: String? = null
        var body: String? = null
        var bodyMd: String? = null
        var language: String? = null
        var votedByUser: Boolean? = null
        // createdAt is read through NullableIntAdapter, so it must be a JSON integer that fits in
        // an Int.
        var createdAt: Int? = null
        var user: TeacherUser? = null


        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> bodyMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> votedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> user = UserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    return LatestComment(id, body, bodyMd, language, votedByUser, createdAt, user)
                }
            }
        }


    }

    /**
     * Emits the same seven keys in the same order as fieldNames, and writes null values explicitly
     * instead of omitting them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LatestComment) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("bodyMd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyMd)
        writer.name("language")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("votedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.votedByUser)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("user")
        UserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }

}

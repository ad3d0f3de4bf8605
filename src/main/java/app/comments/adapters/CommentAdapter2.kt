/*
 * Converts one comment node of GetProjectCommentsQuery between JSON and
 * GetProjectCommentsQuery.Node, and hands the nested user object to UserAdapter2. fromJson keeps
 * one local per field, fills them in whatever order the names arrive, and builds the Node once the
 * object has no more names. toJson writes the same nine names in RESPONSE_NAMES order. Neither
 * method opens or closes the JSON object itself, so callers wrap this adapter with obj(), as
 * ConnectionAdapter does.
 */
package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.comment.GetProjectCommentsQuery

object CommentAdapter2: Adapter<GetProjectCommentsQuery.Node> {
    /**
     * Each name's position in this list is its branch number in fromJson, so inserting or
     * reordering a name means renumbering every branch after it.
     */
    val RESPONSE_NAMES = listOf("id", "body", "bodyMd", "user", "votesCount", "votedByUser", "createdAt", "updatedAt", "language")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectCommentsQuery.Node {
        var id: String? = null
        var body: String? = null
        var bodyMd: String? = null
        var user: GetProjectCommentsQuery.User2? = null
        var votesCount: Int? = null
        var votedByUser: Boolean? = null
        var createdAt: Int? = null
        var updatedAt: Int? = null
        var language: String? = null

        // selectName skips names that are not in the list and returns -1 when the object has no
        // more names; that lands in the else branch and ends the loop. A repeated name overwrites
        // the earlier value, and an absent field stays null, so an empty object yields a Node
        // whose fields are all null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> bodyMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) reads the braces of the user object around UserAdapter2, and
                // nullable() turns a JSON null into a null user.
                3 -> user = UserAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                4 -> votesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> votedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                7 -> updatedAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                8 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetProjectCommentsQuery.Node(
                id = id,
                body = body,
                bodyMd = bodyMd,
                user = user,
                votesCount = votesCount,
                votedByUser = votedByUser,
                createdAt = createdAt,
                updatedAt = updatedAt,
                language = language
        )
    }

    /**
     * Writes every field, and null values are written as JSON null rather than left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProjectCommentsQuery.Node) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("bodyMd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyMd)
        writer.name("user")
        UserAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
        writer.name("votesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.votesCount)
        writer.name("votedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.votedByUser)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("updatedAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
        writer.name("language")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
    }
}

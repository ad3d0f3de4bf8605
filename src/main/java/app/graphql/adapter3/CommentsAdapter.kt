/*
 * Reads and writes the top-level data of CommentsQuery, which is one nullable comments connection
 * handed to ConnectionAdapter. That adapter in turn reaches CommentEdgeAdapter and PostAdapter3.
 * fromJson expects the reader to be inside the data object already, and toJson writes only the
 * name and value, so the caller opens and closes that object.
 */
package app.graphql.adapter3

import app.posts.CommentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CommentsAdapter : Adapter<CommentsQuery.Data> {
    val RESPONSE_NAMES = listOf(
        "comments"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.Data {
        var comments: CommentsQuery.Comments? = null

        // The loop ends on any selectName result other than 0; if comments never appeared, the
        // returned Data holds null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> comments = ConnectionAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CommentsQuery.Data(
            comments = comments
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.Data) {
        writer.name("comments")
        ConnectionAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.comments)
    }
}

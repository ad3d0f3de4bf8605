/*
 * Maps a comments connection between JSON and CommentsQuery.Comments: a required page info read by
 * PostsPageInfoAdapter and an optional list of edges, each read by CommentEdgeAdapter. Keys may
 * arrive in any order because selectName matches by name, but toJson always emits pageInfo before
 * edges.
 */
package app.graphql.adapter3

import app.posts.CommentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list

object ConnectionAdapter : Adapter<CommentsQuery.Comments> {
    val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentsQuery.Comments {
        var pageInfo: CommentsQuery.PageInfo? = null
        var edges: List<CommentsQuery.Edge?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // pageInfo has no nullable() wrapper, and the constructor below applies !!, so a
                // response without pageInfo throws NullPointerException instead of returning a
                // connection.
                0 -> pageInfo = PostsPageInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                // The wrapper chain accepts null or an array; for [ {...}, null ] it yields a
                // two-element list whose second entry is null.
                1 -> edges = CommentEdgeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<CommentsQuery.Edge?>?
                else -> break
            }
        }

        return CommentsQuery.Comments(
            pageInfo = pageInfo!!,
            edges = edges as List<CommentsQuery.Edge>?
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentsQuery.Comments) {
        writer.name("pageInfo")
        PostsPageInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        CommentEdgeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
}

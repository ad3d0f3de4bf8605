/*
 * Converts the paged comment connection. pageInfo goes through PageInfoAdapter and each element of
 * the edges array goes through ProjectCommentNodeAdapter, each wrapped as an object. fromJson
 * loops over names the same way as the other adapters here, then requires pageInfo, while edges
 * may be missing or null.
 */
package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.comment.GetProjectCommentsQuery
import com.apollographql.apollo3.api.list

object ConnectionAdapter: Adapter<GetProjectCommentsQuery.ProjectComments> {
    val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectCommentsQuery.ProjectComments {
        var pageInfo: GetProjectCommentsQuery.PageInfo? = null
        var edges: List<GetProjectCommentsQuery.Node?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pageInfo = PageInfoAdapter.obj(false).fromJson(reader, customScalarAdapters)
                // The chain reads a nullable array whose elements are nullable objects, so a null
                // array, [] and [null] are all accepted.
                1 -> edges =
                        ProjectCommentNodeAdapter.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<GetProjectCommentsQuery.Node?>?
                else -> break
            }
        }
        // pageInfo!! throws NullPointerException when the response had no pageInfo field.
        return GetProjectCommentsQuery.ProjectComments(
                pageInfo = pageInfo!!,
                edges = edges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: GetProjectCommentsQuery.ProjectComments) {
        writer.name("pageInfo")
        // pageInfo is written without nullable(), matching its required read in fromJson.
        PageInfoAdapter.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        ProjectCommentNodeAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)

    }
}

/*
 * Converts a project node of GetProjectQuery, which carries a type name plus fields that are read
 * as a fragment. fromJson makes two passes over the same JSON object: the first picks out
 * __typename, then the reader is rewound and ProjectAdapter2.fromReader reads the fragment from
 * the start. toJson writes the fragment's fields into the same object right after __typename.
 * ProjectNodesAdapter wraps this adapter with obj(true), and that buffering is what lets the
 * reader rewind.
 */
package app.comments.adapters

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.comment.GetProjectQuery
import app.data.adapter2.CommentAdapter
import app.data.adapter2.ContentItemAdapter
import app.data.adapter2.FirstContentItemAdapter
import app.data.adapter2.FollowableUserAdapter
import app.data.adapter2.ImageUrlsAdapter
import app.data.adapter2.ProjectAdapter2
import app.data.adapter2.ProjectCourseAdapter

object ProjectAdapter : Adapter<GetProjectQuery.Node> {
    /**
     * Only __typename is matched in the first pass; selectName skips every other name.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectQuery.Node {
        var __typename: String? = null

        // selectName returns 0 each time __typename is found and -1 at the end of the object, so
        // the loop scans the whole object once and keeps the last __typename it sees.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters) as String?
        }

        // Without the rewind, the reader would sit at the end of the object and the fragment pass
        // would see no fields.
        reader.rewind()
        val projectContent = ProjectAdapter2.fromReader(reader, customScalarAdapters)
        // __typename!! throws NullPointerException if the object had no __typename.
        return GetProjectQuery.Node(
                __typename = __typename!!,
                projectContent = projectContent
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProjectQuery.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment fields are written into the same object as the type name
        val projectContent = value.projectContent
        // These names are written at the top level of the node, not under a projectContent key.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, projectContent.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, projectContent.name)
        writer.name("course")
        // Nested objects use obj(false).nullable(), so a null course or cover is written as JSON
        // null. The same pattern holds for user and firstDisplayableContentItem.
        ProjectCourseAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, projectContent.course)
        writer.name("cover")
        ImageUrlsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, projectContent.cover)
        writer.name("public")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, projectContent.public)
        writer.name("sharedVisibility")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, projectContent.sharedVisibility)
        writer.name("featured")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, projectContent.featured)
        writer.name("madeAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, projectContent.madeAt)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, projectContent.url)
        writer.name("user")
        FollowableUserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, projectContent.user)
        writer.name("votesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, projectContent.votesCount)
        writer.name("publishedCommentsCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, projectContent.publishedCommentsCount)
        writer.name("latestComments")
        // latestComments and contentItems are both written as nullable arrays of nullable objects.
        CommentAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, projectContent.latestComments)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, projectContent.createdAt)
        writer.name("firstDisplayableContentItem")
        FirstContentItemAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, projectContent.firstDisplayableContentItem)
        writer.name("contentItems")
        ContentItemAdapter.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, projectContent.contentItems)
        writer.name("votedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, projectContent.votedByUser)
    }
}

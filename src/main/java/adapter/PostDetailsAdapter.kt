/*
 * Maps the post object of GetPostLinkInfoQuery between JSON and the Post class. fromJson fills one
 * nullable local per key that selectName matches and returns the Post once a name outside the list
 * comes up. Nested values go to CourseItemAdapter for each content item and to UserAdapter for the
 * user. toJson writes all seven keys back in list order.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.links.GetPostLinkInfoQuery.ContentItem
import app.links.GetPostLinkInfoQuery.Post
import app.links.GetPostLinkInfoQuery.User
import app.collections.CollectionAdapters
import nullableadapters.NullableAdapters

internal object PostDetailsAdapter : Adapter<Post> {
    /**
     * Index order here must match the when branches in fromJson. "contentItems" is 5 and is read
     * as a list; "user" is 6 and is read as an object.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "votedByUser", "votesCount", "postsCount", "createdAt", "contentItems", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Post {
        var id: String? = null
        var votedByUser: Boolean? = null
        var votesCount: Int? = null
        var postsCount: Int? = null
        // createdAt is carried as an Int, read and written through the nullable integer adapter.
        var createdAt: Int? = null
        var contentItems: List<ContentItem>? = null
        var user: User? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> votedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> votesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> postsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The list is read through CollectionAdapters.readList, with each element passed
                // to CourseItemAdapter. obj(false) is the unbuffered form, which is enough because
                // CourseItemAdapter reads straight through without rewinding.
                5 -> contentItems = CollectionAdapters.readList(CourseItemAdapter.obj(false), reader, customScalarAdapters )
                // nullable() lets a JSON null here give a null user instead of reaching
                // UserAdapter.
                6 -> user = UserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> return Post(
                    id = id,
                    votedByUser = votedByUser,
                    votesCount = votesCount,
                    postsCount = postsCount,
                    createdAt = createdAt,
                    contentItems = contentItems,
                    user = user
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Post) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("votedByUser")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.votedByUser)
        writer.name("votesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.votesCount)
        writer.name("postsCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.postsCount)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("contentItems")
        // The list is written through NullableAdapters.nullableList, using the same
        // CourseItemAdapter element adapter as the read side.
        NullableAdapters.nullableList(CourseItemAdapter.obj(false)).toJson(writer, customScalarAdapters, value.contentItems)
        writer.name("user")
        UserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    }
}

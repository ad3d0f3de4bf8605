/*
 * Converts one post node of the posts query, combining scalar fields with a nested author object
 * and a list of content items. fromJson sends user to UserAdapter and each element of contentItems
 * to ContentItemAdapter. toJson writes the seven names in RESPONSE_NAMES order and keeps nulls.
 * The list is read through CollectionAdapters.readCollection but written through
 * NullableAdapters.nullable, so a change to how contentItems is encoded has to be made in both
 * places.
 */
package app.graphql.adapter3

import app.posts.PostsQuery.ContentItem
import app.posts.PostsQuery.Node
import app.posts.PostsQuery.User as User2
import app.collections.CollectionAdapters
import nullableadapters.NullableAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
internal object PostAdapter: Adapter<Node> {
  /**
   * Index 2 (user) and index 6 (contentItems) are the only non-scalar entries; the rest map to
   * nullable string, boolean or int adapters.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "votedByUser", "user", "createdAt", "publishedPostsCount", "votesCount", "contentItems")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
    var id: String? = null
    var votedByUser: Boolean? = null
    var user: User2? = null
    // createdAt is held as a nullable Int rather than a date type, so the number in the response
    // is passed through unchanged.
    var createdAt: Int? = null
    var publishedPostsCount: Int? = null
    var votesCount: Int? = null
    var contentItems: List<ContentItem>? = null
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> votedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> user = UserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        3 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        4 -> publishedPostsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> votesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // Each array element is decoded by ContentItemAdapter wrapped in obj(false), which
        // supplies the object braces that ContentItemAdapter itself does not read.
        6 -> contentItems = CollectionAdapters.readCollection(ContentItemAdapter.obj(false), reader, customScalarAdapters)
        else -> break
      }
    }

    return Node(
      id = id,
      votedByUser = votedByUser,
      user = user,
      createdAt = createdAt,
      publishedPostsCount = publishedPostsCount,
      votesCount = votesCount,
      contentItems = contentItems
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Node) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("votedByUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.votedByUser)
    writer.name("user")
    UserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("publishedPostsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.publishedPostsCount)
    writer.name("votesCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.votesCount)
    writer.name("contentItems")
    NullableAdapters.nullable(ContentItemAdapter.obj(false)).toJson(writer, customScalarAdapters, value.contentItems)
  }
}

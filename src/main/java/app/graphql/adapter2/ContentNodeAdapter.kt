/*
 * Reads and writes the Node_ContentItem shape of GetUserTaskQuery: an id, an optional author
 * handled by UserProfileAdapter, a numeric createdAt, and a list whose items go through
 * ContentItemAdapter. Every field is optional, so a missing key leaves its local null and the
 * object is still built. fromJson fills the locals in whatever order the keys arrive, while toJson
 * always writes the four keys in one fixed order. Neither method opens or closes the surrounding
 * object; an obj() wrapper does that.
 */
package app.graphql.adapter2

import app.courses4.GetUserTaskQuery
import app.collections.CollectionAdapters
import nullableadapters.NullableAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Node_ContentItem
 */
object ContentNodeAdapter : Adapter<GetUserTaskQuery.Node_ContentItem> {
  /**
   * This order fixes indices 0 to 3 in fromJson. Reordering it without changing the when branches
   * would send values into the wrong fields, for example createdAt into user.
   */
  val RESPONSE_NAMES = listOf("id", "user", "createdAt", "contentItems")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTaskQuery.Node_ContentItem {
    var id: String? = null
    var user: GetUserTaskQuery.PostUser? = null
    var createdAt: Int? = null
    var contentItems: List<GetUserTaskQuery.ContentItem>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> user = UserProfileAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        2 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> contentItems = CollectionAdapters.readList(ContentItemAdapter.obj(false), reader, customScalarAdapters)
        else -> break
      }
    }

    return GetUserTaskQuery.Node_ContentItem(
      id = id,
      user = user,
      createdAt = createdAt,
      contentItems = contentItems
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserTaskQuery.Node_ContentItem) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("user")
    UserProfileAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("contentItems")
    NullableAdapters.listAdapter(ContentItemAdapter.obj(false)).toJson(writer, customScalarAdapters, value.contentItems)
  }
}

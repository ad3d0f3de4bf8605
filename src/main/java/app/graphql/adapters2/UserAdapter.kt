/*
 * Converts one follower user node of the followers query between JSON and its model, covering
 * seven fields: an id, an email, two avatar URL lists, a permalink, a following flag and a display
 * name. NodeAdapter calls it for each edge's node. Reading accepts keys in any order, while
 * writing emits them in the fixed order of FIELD_NAMES.
 */
package app.graphql.adapters2

import app.adapters.ListAdapters
import app.course.item.SharedHelpers
import graphql2.GetUserFollowersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter : Adapter<GetUserFollowersQuery.GetUserFollowersQueryNode> {
  /**
   * The position of each name is the index that selectName returns and the when branches match on.
   * Reordering this list without renumbering the branches would put values into the wrong fields.
   */
  val FIELD_NAMES = listOf("id", "email", "avatarUrl", "avatarImgproxyUrl",
      "permalink", "isFollowing", "fullNameOrPermalink")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserFollowersQuery.GetUserFollowersQueryNode {
    var id: String? = null
    var email: String? = null
    // The avatar lists are held with nullable elements and narrowed to List<String>? by casts when
    // the node is built; under erasure those casts inspect no element.
    var avatarUrl: List<String?>? = null
    var avatarImgproxyUrl: List<String?>? = null
    var permalink: String? = null
    var isFollowing: Boolean? = null
    var fullNameOrPermalink: String? = null
    // Fields never seen stay null, so a payload holding only {"id": "u1"} produces a node whose
    // other six fields are null. Repeated keys overwrite earlier values.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Both avatar arrays are read by SharedHelpers.readList with StringAdapter for the
        // elements, the same element adapter that toJson pairs with ListAdapters.listAdapter.
        2 -> avatarUrl = SharedHelpers.readList(StringAdapter, reader, customScalarAdapters)
        3 -> avatarImgproxyUrl = SharedHelpers.readList(StringAdapter, reader, customScalarAdapters)
        4 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> isFollowing = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> return GetUserFollowersQuery.GetUserFollowersQueryNode(
            id = id,
            email = email,
            avatarUrl = avatarUrl as List<String>?,
            avatarImgproxyUrl = avatarImgproxyUrl as List<String>?,
            permalink = permalink,
            isFollowing = isFollowing,
            fullNameOrPermalink = fullNameOrPermalink
        )
      }
    }
  }

  /**
   * Writes the seven fields in FIELD_NAMES order without beginning or ending an object, so the
   * caller must have opened it, as NodeAdapter's obj(false) wrapper does. Null scalars are written
   * as JSON null rather than skipped.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: GetUserFollowersQuery.GetUserFollowersQueryNode) {
    // adapter1 serves every nullable string field, and adapter2 is the element adapter for both
    // avatar lists.
    val adapter1 = NullableStringAdapter
    val adapter2 = StringAdapter
    writer.name("id")
    adapter1.toJson(writer, customScalarAdapters, value.id)
    writer.name("email")
    adapter1.toJson(writer, customScalarAdapters, value.email)
    writer.name("avatarUrl")
    ListAdapters.listAdapter(adapter2).toJson(writer, customScalarAdapters, value.avatarUrl)
    writer.name("avatarImgproxyUrl")
    ListAdapters.listAdapter(adapter2).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    writer.name("permalink")
    adapter1.toJson(writer, customScalarAdapters, value.permalink)
    writer.name("isFollowing")
    // The following flag uses the nullable boolean adapter, so an unknown state round-trips as
    // null instead of false.
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFollowing)
    writer.name("fullNameOrPermalink")
    adapter1.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
  }
}

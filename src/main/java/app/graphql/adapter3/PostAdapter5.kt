/*
 * Reads and writes the post object of the post data query, handing nested values to other
 * adapters. Scalars go through Apollo's nullable boolean, int and string adapters. The
 * contentItems array is read with CollectionAdapters.readList and written with
 * NullableAdapters.list, both over ContentItemAdapter3, and the user object goes through
 * UserAdapter4 wrapped as obj(false).nullable(). PostDataAdapter calls this adapter with the same
 * obj/nullable wrapping.
 */
package app.graphql.adapter3

import app.posts.PostDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter as BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter as IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.collections.CollectionAdapters
import nullableadapters.NullableAdapters

object PostAdapter5 : Adapter<PostDataQuery.Post2> {
  /**
   * The order fixes the when indices: createdAt is 4 and is read as an Int, contentItems is 5 and
   * user is 6.
   */
  val responseFields = listOf("id", "votedByUser", "votesCount", "postsCount", "createdAt", "contentItems", "user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostDataQuery.Post2 {
    var __id : String? = null
    var __votedByUser : Boolean? = null
    var __votesCount : Int? = null
    var __postsCount : Int? = null
    var __createdAt : Int? = null
    var __contentItems : List<PostDataQuery.ContentItem>? = null
    var __user : PostDataQuery.PostUser? = null

    while(true) {
      when(reader.selectName(responseFields)) {
        0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __votedByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> __votesCount = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> __postsCount = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> __createdAt = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) lets ContentItemAdapter3, which handles only fields, read each array element
        // as a complete JSON object.
        5 -> __contentItems = CollectionAdapters.readList(ContentItemAdapter3.obj(false), reader, customScalarAdapters)
        // nullable() turns a JSON null user into a null PostUser instead of handing it to
        // UserAdapter4 as an object.
        6 -> __user = UserAdapter4.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostDataQuery.Post2(
      id = __id,
      votedByUser = __votedByUser,
      votesCount = __votesCount,
      postsCount = __postsCount,
      createdAt = __createdAt,
      contentItems = __contentItems,
      user = __user
    )
  }

  /**
   * Writes the seven names in responseFields order; contentItems and user reuse the element
   * adapters that fromJson uses, so nested objects keep the field order those adapters define.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostDataQuery.Post2) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("votedByUser")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.votedByUser)
    writer.name("votesCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.votesCount)
    writer.name("postsCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.postsCount)
    writer.name("createdAt")
    IntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("contentItems")
    NullableAdapters.list(ContentItemAdapter3.obj(false)).toJson(writer, customScalarAdapters, value.contentItems)
    writer.name("user")
    UserAdapter4.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
  }
}

/*
 * Converts the user attached to a post in the post data query between JSON and
 * PostDataQuery.PostUser. The five scalar fields use Apollo's nullable string and boolean
 * adapters. avatarImgproxyUrl is read as a list of untyped values with ListAdapters.readList over
 * AnyAdapter and written through SharedHelpers.wrapFlow over AnyAdapter. PostAdapter5 calls it
 * wrapped in obj(false).nullable(), which handles the object braces and a null user.
 */
package app.graphql.adapter3

import app.course.item.SharedHelpers
import app.posts.PostDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter as BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.adapters.ListAdapters

object UserAdapter4 : Adapter<PostDataQuery.PostUser> {
  /**
   * Index 5, avatarImgproxyUrl, is the only list field; the others are matched by position exactly
   * as in the when below.
   */
  val responseFields = listOf("id", "fullNameOrPermalink", "isTeacher", "permalink", "proPlus", "avatarImgproxyUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostDataQuery.PostUser {
    var __id : String? = null
    var __fullNameOrPermalink : String? = null
    var __isTeacher : Boolean? = null
    var __permalink : String? = null
    var __proPlus : Boolean? = null
    // Held as List<Any> because AnyAdapter yields untyped values; it becomes List<String> only
    // when the user is constructed.
    var __avatarImgproxyUrl : List<Any>? = null

    while(true) {
      when(reader.selectName(responseFields)) {
        0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __fullNameOrPermalink = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __isTeacher = BooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> __permalink = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> __proPlus = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> __avatarImgproxyUrl = ListAdapters.readList(AnyAdapter, reader, customScalarAdapters)
        else -> break
      }
    }
    // The cast to List<String>? checks only that the value is a list or null; Kotlin erases
    // element types, so the elements keep whatever types AnyAdapter produced.
    return PostDataQuery.PostUser(
      id = __id,
      fullNameOrPermalink = __fullNameOrPermalink,
      isTeacher = __isTeacher,
      permalink = __permalink,
      proPlus = __proPlus,
      avatarImgproxyUrl = __avatarImgproxyUrl as List<String>?
    )
  }

  /**
   * Writes the six names in responseFields order; the avatar list is passed as untyped values to
   * SharedHelpers.wrapFlow over AnyAdapter.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostDataQuery.PostUser) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("fullNameOrPermalink")
    StringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
    writer.name("isTeacher")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isTeacher)
    writer.name("permalink")
    StringAdapter.toJson(writer, customScalarAdapters, value.permalink)
    writer.name("proPlus")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.proPlus)
    writer.name("avatarImgproxyUrl")
    SharedHelpers.wrapFlow<Any>(AnyAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
  }
}

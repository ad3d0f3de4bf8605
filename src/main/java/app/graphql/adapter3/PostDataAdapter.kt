/*
 * Top-level adapter for the post data query result: it reads or writes a single "post" field and
 * passes that field's object to PostAdapter5.
 */
package app.graphql.adapter3

import app.posts.PostDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PostDataAdapter : Adapter<PostDataQuery.PostDataResult> {
  val responseFields = listOf("post")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostDataQuery.PostDataResult {
    var __post : PostDataQuery.Post2? = null

    while(true) {
      when(reader.selectName(responseFields)) {
        // A JSON null post is turned into a null post by nullable() without calling PostAdapter5,
        // and obj(false) supplies the braces that PostAdapter5 does not read itself.
        0 -> __post = PostAdapter5.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostDataQuery.PostDataResult(
      post = __post
    )
  }

  /**
   * Always writes the "post" name, with JSON null when value.post is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostDataQuery.PostDataResult) {
    writer.name("post")
    PostAdapter5.obj(false).nullable().toJson(writer, customScalarAdapters, value.post)
  }
}

/*
 * Root adapter for the post translation query data: it handles one nullable "post" field, which
 * PostSummaryAdapter decodes and encodes inside obj(false).nullable().
 */
package app.graphql.adapter3

import app.posts.PostTranslationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PostSummaryDataAdapter : Adapter<PostTranslationQuery.Data> {
  val responseFields = listOf("post")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostTranslationQuery.Data {
    var __post : PostTranslationQuery.Post2? = null

    while(true) {
      when(reader.selectName(responseFields)) {
        // A null post in the response yields Data with post set to null; any other index from
        // selectName ends the loop.
        0 -> __post = PostSummaryAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostTranslationQuery.Data(
      post = __post
    )
  }

  /**
   * The "post" name is written even when value.post is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostTranslationQuery.Data) {
    writer.name("post")
    PostSummaryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.post)
  }
}

/*
 * Converts the translation query's post, which holds only an id and its content items, between
 * JSON and PostTranslationQuery.Post2. The id goes through Apollo's nullable string adapter. Each
 * list element goes through ContentItemSummaryAdapter wrapped by obj(false), read with
 * CollectionAdapters.readList and written with NullableAdapters.list.
 */
package app.graphql.adapter3

import app.posts.PostTranslationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.collections.CollectionAdapters
import nullableadapters.NullableAdapters

object PostSummaryAdapter : Adapter<PostTranslationQuery.Post2> {
  val responseFields = listOf("id", "contentItems")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostTranslationQuery.Post2 {
    var __id : String? = null
    var __contentItems : List<PostTranslationQuery.ContentItem>? = null

    while(true) {
      when(reader.selectName(responseFields)) {
        0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike PostAdapter5, this list uses the summary item adapter, so the eight names in
        // ContentItemSummaryAdapter decide what each element keeps.
        1 -> __contentItems = CollectionAdapters.readList(ContentItemSummaryAdapter.obj(false), reader, customScalarAdapters)
        else -> break
      }
    }
    return PostTranslationQuery.Post2(
      id = __id,
      contentItems = __contentItems
    )
  }

  /**
   * Writes id and then contentItems, matching the order of responseFields.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostTranslationQuery.Post2) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("contentItems")
    NullableAdapters.list(ContentItemSummaryAdapter.obj(false)).toJson(writer, customScalarAdapters, value.contentItems)
  }
}

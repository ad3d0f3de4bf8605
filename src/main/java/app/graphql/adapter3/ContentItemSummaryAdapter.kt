/*
 * Maps the eight-field content item of the post translation query between JSON and
 * PostTranslationQuery.ContentItem. fromJson matches each incoming name against responseFields,
 * reads the value with Apollo's nullable int or string adapter into a local, and constructs the
 * item after the loop. toJson emits the same names in the same order. PostSummaryAdapter reaches
 * it through obj(false), which supplies the surrounding object braces that this adapter does not
 * handle.
 */
package app.graphql.adapter3

import app.posts.PostTranslationQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter as IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentItemSummaryAdapter : Adapter<PostTranslationQuery.ContentItem> {
  /**
   * The index order differs from ContentItemAdapter3 (itemType is 0 here, not 2) and is tied only
   * to this file's when branches; id and the three s3Image fields are absent, so this item type
   * never carries them.
   */
  val responseFields = listOf("itemType", "language", "humanizedItemType", "htmlContent", "descriptionMd", "url", "content", "caption")

  /**
   * Fields the response omits stay null, and a JSON null read by the nullable adapters also gives
   * null, so the two cases can't be told apart afterwards.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostTranslationQuery.ContentItem {
    var __itemType : Int? = null
    var __language : String? = null
    var __humanizedItemType : String? = null
    var __htmlContent : String? = null
    var __descriptionMd : String? = null
    var __url : String? = null
    var __content : String? = null
    var __caption : String? = null

    while(true) {
      // Branch numbers must track positions in responseFields: "descriptionMd" is index 4 here, so
      // a value under that name goes to __descriptionMd; any other index ends the loop.
      when(reader.selectName(responseFields)) {
        0 -> __itemType = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> __language = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __humanizedItemType = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> __htmlContent = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> __descriptionMd = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> __url = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> __content = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> __caption = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PostTranslationQuery.ContentItem(
      itemType = __itemType,
      language = __language,
      humanizedItemType = __humanizedItemType,
      htmlContent = __htmlContent,
      descriptionMd = __descriptionMd,
      url = __url,
      content = __content,
      caption = __caption
    )
  }

  /**
   * Every name is written, even when its value is null, in the same order as responseFields.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostTranslationQuery.ContentItem) {
    writer.name("itemType")
    IntAdapter.toJson(writer, customScalarAdapters, value.itemType)
    writer.name("language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("humanizedItemType")
    StringAdapter.toJson(writer, customScalarAdapters, value.humanizedItemType)
    writer.name("htmlContent")
    StringAdapter.toJson(writer, customScalarAdapters, value.htmlContent)
    writer.name("descriptionMd")
    StringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
    writer.name("caption")
    StringAdapter.toJson(writer, customScalarAdapters, value.caption)
  }
}

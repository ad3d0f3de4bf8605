/*
 * Converts one content item of the post data query between JSON and PostDataQuery.ContentItem,
 * field by field. fromJson matches each incoming name against responseFields, reads its value
 * through Apollo's nullable string or int adapter into a local, and builds the item once the loop
 * ends; toJson writes the same twelve fields back in list order. It handles only the fields and
 * not the surrounding braces, so PostAdapter5 wraps it with obj(false), which reads or writes the
 * object's start and end around these calls.
 */
package app.graphql.adapter3

import app.posts.PostDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter as IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentItemAdapter3 : Adapter<PostDataQuery.ContentItem> {
  /**
   * The position of each name is the number its when branch in fromJson matches, so "itemType" at
   * index 2 lands in __itemType; reordering or inserting a name here without renumbering the
   * branches would store values in the wrong fields.
   */
  val responseFields = listOf("id", "language", "itemType", "humanizedItemType", "htmlContent", "url", "content", "caption", "descriptionMd", "s3ImageWidth", "s3ImageHeight", "s3ImageMainColor")

  /**
   * Every local starts as null and changes only if its name is matched, so a field missing from
   * the response and a field sent as JSON null both reach the constructor as null; if a name is
   * matched twice, the later value wins.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostDataQuery.ContentItem {
    var __id : String? = null
    var __language : String? = null
    var __itemType : Int? = null
    var __humanizedItemType : String? = null
    var __htmlContent : String? = null
    var __url : String? = null
    var __content : String? = null
    var __caption : String? = null
    var __descriptionMd : String? = null
    var __s3ImageWidth : Int? = null
    var __s3ImageHeight : Int? = null
    var __s3ImageMainColor : String? = null

    while(true) {
      // Each pass reads one matched name and its value; any index outside 0 to 11 breaks out, and
      // the item is built from whatever was collected up to then.
      when(reader.selectName(responseFields)) {
        0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __language = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __itemType = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> __humanizedItemType = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> __htmlContent = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> __url = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> __content = StringAdapter.fromJson(reader, customScalarAdapters)
        7 -> __caption = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> __descriptionMd = StringAdapter.fromJson(reader, customScalarAdapters)
        9 -> __s3ImageWidth = IntAdapter.fromJson(reader, customScalarAdapters)
        10 -> __s3ImageHeight = IntAdapter.fromJson(reader, customScalarAdapters)
        11 -> __s3ImageMainColor = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required here: every argument is nullable, so absent fields become nulls instead
    // of making the read fail.
    return PostDataQuery.ContentItem(
      id = __id,
      language = __language,
      itemType = __itemType,
      humanizedItemType = __humanizedItemType,
      htmlContent = __htmlContent,
      url = __url,
      content = __content,
      caption = __caption,
      descriptionMd = __descriptionMd,
      s3ImageWidth = __s3ImageWidth,
      s3ImageHeight = __s3ImageHeight,
      s3ImageMainColor = __s3ImageMainColor
    )
  }

  /**
   * Writes all twelve names in responseFields order, including those whose value is null, which
   * the nullable adapters emit as JSON null, so fromJson can read this output back into the same
   * field values.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostDataQuery.ContentItem) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("itemType")
    IntAdapter.toJson(writer, customScalarAdapters, value.itemType)
    writer.name("humanizedItemType")
    StringAdapter.toJson(writer, customScalarAdapters, value.humanizedItemType)
    writer.name("htmlContent")
    StringAdapter.toJson(writer, customScalarAdapters, value.htmlContent)
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("content")
    StringAdapter.toJson(writer, customScalarAdapters, value.content)
    writer.name("caption")
    StringAdapter.toJson(writer, customScalarAdapters, value.caption)
    writer.name("descriptionMd")
    StringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
    writer.name("s3ImageWidth")
    IntAdapter.toJson(writer, customScalarAdapters, value.s3ImageWidth)
    writer.name("s3ImageHeight")
    IntAdapter.toJson(writer, customScalarAdapters, value.s3ImageHeight)
    writer.name("s3ImageMainColor")
    StringAdapter.toJson(writer, customScalarAdapters, value.s3ImageMainColor)
  }
}

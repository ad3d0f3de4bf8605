/*
 * Converts one content item of a posts response between JSON and the ContentItem model, one field
 * at a time. fromJson reads the names in whatever order they arrive and matches each against
 * RESPONSE_NAMES. It decodes each value with a nullable string or int adapter. toJson writes the
 * same twelve names back in the list's fixed order. Neither method opens or closes the surrounding
 * JSON object, so callers reach this object through obj(false), as PostAdapter does for each
 * element of contentItems.
 */
package app.graphql.adapter3

import app.posts.PostsQuery.ContentItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING")
internal object ContentItemAdapter: Adapter<ContentItem> {
  /**
   * The position of each name is what fromJson matches on: index 0 is id and index 11 is
   * s3ImageMainColor. Reordering or inserting a name here must be mirrored in the numbered when
   * branches below.
   */
  val RESPONSE_NAMES: List<String> = listOf("id", "language", "itemType", "humanizedItemType", "htmlContent", "url", "content", "caption", "descriptionMd", "s3ImageWidth", "s3ImageHeight", "s3ImageMainColor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentItem {
    // Every field starts as null and stays null when its name never appears in the object, so a
    // response that omits url still yields a ContentItem with url = null.
    var id: String? = null
    var language: String? = null
    var itemType: Int? = null
    var humanizedItemType: String? = null
    var htmlContent: String? = null
    var url: String? = null
    var content: String? = null
    var caption: String? = null
    var descriptionMd: String? = null
    var s3ImageWidth: Int? = null
    var s3ImageHeight: Int? = null
    var s3ImageMainColor: String? = null
    // Each pass handles one name and its value, and any selectName result outside 0..11 ends the
    // loop. If a name arrives twice, the later value wins because each branch is a plain
    // assignment.
    while (true) {
      // I0 gives the index of the next field name in RESPONSE_NAMES
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> itemType = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> humanizedItemType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> htmlContent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> caption = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Width and height are nullable ints, so a missing dimension stays null rather than
        // becoming 0.
        9 -> s3ImageWidth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        10 -> s3ImageHeight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        11 -> s3ImageMainColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ContentItem(
      id = id,
      language = language,
      itemType = itemType,
      humanizedItemType = humanizedItemType,
      htmlContent = htmlContent,
      url = url,
      content = content,
      caption = caption,
      descriptionMd = descriptionMd,
      s3ImageWidth = s3ImageWidth,
      s3ImageHeight = s3ImageHeight,
      s3ImageMainColor = s3ImageMainColor
    )
  }

  /**
   * All twelve names are written on every call, nulls included. A ContentItem with only id set
   * still produces eleven null-valued entries after it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContentItem) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("language")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("itemType")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.itemType)
    writer.name("humanizedItemType")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.humanizedItemType)
    writer.name("htmlContent")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.htmlContent)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("content")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
    writer.name("caption")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.caption)
    writer.name("descriptionMd")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
    writer.name("s3ImageWidth")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.s3ImageWidth)
    writer.name("s3ImageHeight")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.s3ImageHeight)
    writer.name("s3ImageMainColor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.s3ImageMainColor)
  }
}

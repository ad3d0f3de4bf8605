/*
 * Reads and writes CourseChild.VideoItem2, aliased BasicVideoItem, as a __typename plus a basic
 * video item fragment taken from one JSON object. The typename is read first. Then the reader is
 * rewound so BasicVideoItemFragmentAdapter.readFragment parses the object from its start. Writing
 * puts __typename before the fragment's fields.
 */
package app.course2

import app.course2.CourseChild.VideoItem2 as BasicVideoItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedItemAdapter: Adapter<BasicVideoItem> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BasicVideoItem {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing __typename leaves typename null, and the !! below then throws. A non-string
        // value fails this cast.
        0 -> typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    reader.rewind()
    val basicVideoItemFragment = BasicVideoItemFragmentAdapter.readFragment(reader, customScalarAdapters)
    return BasicVideoItem(
      typename = typename!!,
      basicVideoItemFragment = basicVideoItemFragment,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicVideoItem) {
    writer.name("__typename")
    AnyAdapter.toJson(writer, customScalarAdapters, value.typename)
    BasicVideoItemFragmentAdapter.FIELD_NAMES
    BasicVideoItemFragmentAdapter.writeFragment(writer, customScalarAdapters, value.basicVideoItemFragment)
  }
}

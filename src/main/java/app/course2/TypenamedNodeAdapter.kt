/*
 * Converts FinalProjectVideoItem, which wraps a basic video item fragment with the object's
 * __typename. fromJson reads __typename, rewinds, and hands the full object to
 * BasicVideoItemFragmentAdapter.readFragment. toJson writes __typename and then writeFragment's
 * fields, so both sit in one JSON object.
 */
package app.course2

import app.course2.CourseChild.FinalProjectVideoItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenamedNodeAdapter: Adapter<FinalProjectVideoItem> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FinalProjectVideoItem {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Repeated __typename fields leave the last value. If there is none at all, typename!!
        // below throws NullPointerException.
        0 -> typename = AnyAdapter.fromJson(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // Required so the fragment reads from the object's start.
    reader.rewind()
    val basicVideoItemFragment = BasicVideoItemFragmentAdapter.readFragment(reader, customScalarAdapters)
    return FinalProjectVideoItem(
      typename = typename!!,
      basicVideoItemFragment = basicVideoItemFragment,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinalProjectVideoItem) {
    writer.name("__typename")
    AnyAdapter.toJson(writer, customScalarAdapters, value.typename)
    BasicVideoItemFragmentAdapter.FIELD_NAMES
    BasicVideoItemFragmentAdapter.writeFragment(writer, customScalarAdapters, value.basicVideoItemFragment)
  }
}

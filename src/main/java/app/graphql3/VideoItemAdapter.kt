/*
 * Reads a video item by taking __typename first, then rewinding and passing the same object to
 * BasicVideoItemFragmentAdapter.readFragment, and stores both results in VideoItem2. Writing emits
 * __typename and then calls writeFragment, so the fragment's fields land in the same JSON object.
 * FinalProjectAdapter wraps this adapter with obj(true), which buffers the object so the rewind
 * can succeed.
 */
package app.graphql3

import app.course2.BasicVideoItemFragmentAdapter
import app.course3.GetMiveRoLessonsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VideoItemAdapter : Adapter<GetMiveRoLessonsQuery.VideoItem2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMiveRoLessonsQuery.VideoItem2 {
    var __typename: String? = null

    loop@while (true) {
      // Each index picks a branch, and only 0 (__typename) is stored before the loop ends.
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // let the fragment adapter read the object
    reader.rewind()
    // The rewind before this call sends the reader back to the start of the object, so
    // readFragment sees every field, including those the loop already passed.
    val _parsed_basicVideoItemFragment = BasicVideoItemFragmentAdapter.readFragment(reader, customScalarAdapters)

    // An absent __typename makes the !! throw a NullPointerException.
    return GetMiveRoLessonsQuery.VideoItem2(
      __typename = __typename!!,
      basicVideoItemFragment = _parsed_basicVideoItemFragment
    )
  }

  /**
   * The caller's obj() wrapper supplies the braces, and writeFragment adds its keys after
   * __typename.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMiveRoLessonsQuery.VideoItem2) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val responseNames: List<String> = BasicVideoItemFragmentAdapter.FIELD_NAMES
    BasicVideoItemFragmentAdapter.writeFragment(writer, customScalarAdapters, value.basicVideoItemFragment)
  }
}

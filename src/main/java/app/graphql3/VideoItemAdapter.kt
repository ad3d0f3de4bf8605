package app.graphql3

import app.course2.BasicVideoItemFragmentAdapter
import app.course3.GetMiveRoLessonsQuery

/**
 * Reads a video item as "__typename" plus the fields that BasicVideoItemFragmentAdapter reads from
 * the same object.
 */
object VideoItemAdapter : P3.a_2<GetMiveRoLessonsQuery.VideoItem2> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetMiveRoLessonsQuery.VideoItem2 {
    var __typename: String? = null

    loop@while (true) {
      val index = reader.I0(RESPONSE_NAMES)
      when (index) {
        0 -> __typename = P3.c_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // let the fragment adapter read the object
    reader.t()
    val _parsed_basicVideoItemFragment = BasicVideoItemFragmentAdapter.readFragment(reader, customScalarAdapters)

    // __typename!! makes that key required: a missing one throws NullPointerException after the
    // fragment has already been read.
    return GetMiveRoLessonsQuery.VideoItem2(
      __typename = __typename!!,
      basicVideoItemFragment = _parsed_basicVideoItemFragment
    )
  }

  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetMiveRoLessonsQuery.VideoItem2) {
    writer.V0("__typename")
    // Output keeps the read order: "__typename" first, then the fragment's keys through
    // writeFragment.
    P3.c_2.a.b(writer, customScalarAdapters, value.__typename)
    val responseNames: List<String> = BasicVideoItemFragmentAdapter.FIELD_NAMES
    BasicVideoItemFragmentAdapter.writeFragment(writer, customScalarAdapters, value.basicVideoItemFragment)
  }
}

/*
 * Converts a LessonVideoItem to and from JSON through Apollo's Adapter interface. Reading first
 * scans the object for __typename, then rewinds the reader to the start of the object and passes
 * it to BasicVideoItemFragmentAdapter. The item therefore holds the typename plus a fragment read
 * over the same fields. Writing emits __typename and then lets the fragment adapter add its own
 * fields to the same open object.
 */
package app.course2

import app.course2.AdditionalInfoCourse.LessonVideoItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AuthorAdapter : Adapter<LessonVideoItem> {
    val FIELD_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader, customScalarAdapters: CustomScalarAdapters
    ): LessonVideoItem {
        var typename: String? = null
        while (true) {
            // selectName gives the index in FIELD_NAMES of the next field it matches, and any
            // other result ends the scan.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename =
                    StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // The fragment is read from the same reader only after the __typename loop, so reader.rewind()
        // must stay before it.
        reader.rewind()
        val basicVideoItemFragment = BasicVideoItemFragmentAdapter.readFragment(reader, customScalarAdapters)
        // typename!! throws NullPointerException when the object carried no __typename field.
        return LessonVideoItem(typename!!, basicVideoItemFragment)
    }

    override fun toJson(
        writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonVideoItem
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        BasicVideoItemFragmentAdapter.writeFragment(writer, customScalarAdapters, value.basicVideoItemFragment)
    }
}

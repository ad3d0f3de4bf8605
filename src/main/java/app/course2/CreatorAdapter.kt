/*
 * Converts a FinalProjectVideoItem to and from JSON with the same two passes as the lesson video
 * adapter. The first pass scans for __typename, and then a rewind lets
 * BasicVideoItemFragmentAdapter read the whole object again from its start. Writing puts
 * __typename first and lets the fragment adapter add its fields. No beginObject or endObject is
 * called here, so whoever invokes toJson must open and close the object.
 */
package app.course2

import app.course2.AdditionalInfoCourse.FinalProjectVideoItem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CreatorAdapter : Adapter<FinalProjectVideoItem> {
        val FIELD_NAMES = listOf("__typename")
        override fun fromJson(
            reader: JsonReader, customScalarAdapters: CustomScalarAdapters
        ): FinalProjectVideoItem {
            var typename: String? = null
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> typename =
                        StringAdapter.fromJson(reader, customScalarAdapters) as String
                    else -> break
                }
            }
            // The basic video fragment is read only after the __typename loop ends, so keep
            // reader.rewind() first.
            reader.rewind()
            val basicVideoItemFragment = BasicVideoItemFragmentAdapter.readFragment(reader, customScalarAdapters)
            // typename!! throws NullPointerException when the input object has no __typename
            // field.
            return FinalProjectVideoItem(__typename = typename!!, basicVideoItemFragment = basicVideoItemFragment)
        }

        override fun toJson(
            writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FinalProjectVideoItem
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            BasicVideoItemFragmentAdapter.writeFragment(writer, customScalarAdapters, value.basicVideoItemFragment)
        }

}

package app.course2

import api.Adapter2
import api.Adapters
import api.CustomScalarAdapters
import collections.ListFactory
import json.JsonReader2
import json.JsonWriter

object BasicVideoItemFragmentAdapter: Adapter2<BasicVideoItemFragment> {
    /**
     * Indexes 0 to 2 in readFragment follow this order. Keep the list and the branches in step.
     */
    val FIELD_NAMES = ListFactory.listOf("id", "duration", "thumbnailUrl")

    /**
     * fromJson and toJson only delegate. The field logic lives in the public readFragment and
     * writeFragment.
     */
    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): BasicVideoItemFragment {
        return readFragment(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicVideoItemFragment) {
        writeFragment(writer, customScalarAdapters, value)
    }

    /**
     * Reads fields from an object the caller has already opened. A missing field stays null, and
     * any unmatched index returns the fragment.
     */
    fun readFragment(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): BasicVideoItemFragment {
        var id: String? = null
        var duration: Int? = null
        var thumbnailUrl: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> duration = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                2 -> thumbnailUrl = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> return BasicVideoItemFragment(id, duration, thumbnailUrl)
            }
        }
    }

    /**
     * Writes names in FIELD_NAMES order and does not open or close the object.
     */
    fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BasicVideoItemFragment) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("duration")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.duration)
        writer.name("thumbnailUrl")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
    }
}

/*
 * Reads and writes the Data object of GetVideoItemsAssetsQuery and is the outermost of these
 * nested adapters. It hands videoItems to EdgesAdapter, which continues through NodeAdapter and
 * MediaAssetsAdapter to the leaf asset adapters. The wrapper obj(false).nullable() means a JSON
 * null leaves videoItems null, and so does a missing key.
 */
package response.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import video.query.GetVideoItemsAssetsQuery

object VideoItemsAdapter : Adapter<GetVideoItemsAssetsQuery.Data> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetVideoItemsAssetsQuery.Data {
        var videoItems: GetVideoItemsAssetsQuery.VideoItems? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> videoItems = EdgesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters) as GetVideoItemsAssetsQuery.VideoItems?
                else -> {
                    return GetVideoItemsAssetsQuery.Data(
                        videoItems = videoItems
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetVideoItemsAssetsQuery.Data) {
        writer.name("videoItems")
        // A null videoItems is written as an explicit JSON null under its key.
        EdgesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.videoItems)
    }

    private val FIELD_NAMES = listOf("videoItems")
}

package response.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import video.query.GetVideoItemsAssetsQuery

object CaptionAdapter : a_2<GetVideoItemsAssetsQuery.AudioAsset2> {

    /**
     * Each index from I0 maps to the name at that position in FIELD_NAMES, and any other index
     * ends the loop. Fields never seen stay null in the returned asset.
     */
    override fun a(reader: d_2, customScalarAdapters: y_2): GetVideoItemsAssetsQuery.AudioAsset2 {
        var id: String? = null
        var language: String? = null
        var downloadUrl: String? = null
        var name: String? = null
        var original: Boolean? = null
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 ->language = c_2.e.a(reader, customScalarAdapters)
                2 ->downloadUrl = c_2.e.a(reader, customScalarAdapters)
                3 ->name = c_2.e.a(reader, customScalarAdapters)
                4 -> original = c_2.h.a(reader, customScalarAdapters)
                else -> {
                    return GetVideoItemsAssetsQuery.AudioAsset2(id, language, downloadUrl, name, original)
                }
            }
        }
    }

    /**
     * Writes every field, nulls included, in FIELD_NAMES order, using the same adapter per field
     * as a.
     */
    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetVideoItemsAssetsQuery.AudioAsset2) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("language")
        c_2.e.b(writer, customScalarAdapters,value.language)
        writer.V0("downloadUrl")
        c_2.e.b(writer, customScalarAdapters,value.downloadUrl)
        writer.V0("name")
        c_2.e.b(writer, customScalarAdapters,value.name)
        writer.V0("original")
        c_2.h.b(writer, customScalarAdapters, value.original)
    }

    /**
     * The when branches in a depend on this order, so reorder both together.
     */
    val FIELD_NAMES = listOf("id", "language", "downloadUrl", "name", "original")
}

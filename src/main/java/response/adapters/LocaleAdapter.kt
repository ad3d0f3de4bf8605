package response.adapters

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import video.query.GetVideoItemsAssetsQuery

object LocaleAdapter : a_2<GetVideoItemsAssetsQuery.Vtt> {

    /**
     * All three fields use c_2.e. Any absent field stays null, and an index outside 0..2 ends the
     * loop and returns the Vtt.
     */
    override fun a(reader: d_2, customScalarAdapters: y_2): GetVideoItemsAssetsQuery.Vtt {
        var locale: String? = null
        var url: String? = null
        var name: String? = null
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> locale = c_2.e.a(reader, customScalarAdapters)
                1 -> url = c_2.e.a(reader, customScalarAdapters)
                2 -> name = c_2.e.a(reader, customScalarAdapters)
                else -> {
                    return GetVideoItemsAssetsQuery.Vtt(locale, url, name)
                }
            }
        }
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: GetVideoItemsAssetsQuery.Vtt) {
        writer.V0("locale")
        c_2.e.b(writer, customScalarAdapters, value.locale)
        writer.V0("url")
        c_2.e.b(writer, customScalarAdapters, value.url)
        writer.V0("name")
        c_2.e.b(writer, customScalarAdapters,value.name)
    }

    /**
     * The index order here must match the when branches in a.
     */
    val FIELD_NAMES = listOf("locale", "url", "name")

}

package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import post.Post.NamedLink

/**
 * Holds an id and two name strings; all three are read and written as strings with the same
 * adapter.
 */
object NamedLinkAdapter : a_2<NamedLink> {
    @JvmField
    val FIELD_NAMES = listOf("id", "fullNameOrPermalink", "permalink")

    override fun a(reader: d_2, customScalarAdapters: y_2): NamedLink {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var permalink: String? = null

        // A missing key leaves its string null, and any index outside 0..2 ends the loop.
        while (true) {
            when (reader.I0(FIELD_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = c_2.e.a(reader, customScalarAdapters)
                2 -> permalink = c_2.e.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return NamedLink(id, fullNameOrPermalink, permalink)
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: NamedLink
    ) {
        // The key names written here match FIELD_NAMES one for one, so a reads them back into the
        // same properties.
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("fullNameOrPermalink")
        c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.V0("permalink")
        c_2.e.b(writer, customScalarAdapters, value.permalink)
    }
}

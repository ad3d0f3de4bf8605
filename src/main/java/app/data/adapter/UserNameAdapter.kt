package app.data.adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

object UserNameAdapter : a_2<TopicBasicData.UserName> {
    private val RESPONSE_NAMES = listOf("id", "fullNameOrPermalink", "permalink")

    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): TopicBasicData.UserName {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var permalink: String? = null
        while (true) {
            // The branch number is the field's position in RESPONSE_NAMES, so reordering that list
            // means renumbering here. Any other result ends the object: unseen fields stay null,
            // and a repeated field keeps its last value.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = c_2.e.a(reader, customScalarAdapters)
                2 -> permalink = c_2.e.a(reader, customScalarAdapters)
                else -> return TopicBasicData.UserName(id, fullNameOrPermalink, permalink)
            }
        }
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: TopicBasicData.UserName
    ) {
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("fullNameOrPermalink")
        c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.V0("permalink")
        c_2.e.b(writer, customScalarAdapters, value.permalink)
    }
}

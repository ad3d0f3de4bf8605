package app.data.adapter

import adapters.ListAdapters
import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.course.item.SharedHelpers

object UserDetailsAdapter : a_2<TopicBasicData.UserProfile> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "fullNameOrPermalink",
        "permalink",
        "isTeacher",
        "proPlus",
        "avatarImgproxyUrl"
    )

    override fun a(
        reader: d_2,
        customScalarAdapters: y_2
    ): TopicBasicData.UserProfile {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var permalink: String? = null
        var isTeacher: Boolean? = null
        var proPlus: Boolean? = null
        var avatarImgproxyUrl: List<String?>? = null
        while (true) {
            // Indexes 0–5 follow RESPONSE_NAMES order, so inserting a name there shifts every
            // branch after it. Any other index returns the profile with absent fields left null. A
            // response without isTeacher yields isTeacher = null, not false.
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = c_2.e.a(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = c_2.e.a(reader, customScalarAdapters)
                2 -> permalink = c_2.e.a(reader, customScalarAdapters)
                3 -> isTeacher = c_2.h.a(reader, customScalarAdapters)
                4 -> proPlus = c_2.h.a(reader, customScalarAdapters)
                5 -> avatarImgproxyUrl =
                    ListAdapters.readList(c_2.a, reader, customScalarAdapters)
                else -> return TopicBasicData.UserProfile(
                    id,
                    fullNameOrPermalink,
                    permalink,
                    isTeacher,
                    proPlus,
                    avatarImgproxyUrl
                )
            }
        }
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: y_2,
        value: TopicBasicData.UserProfile
    ) {
        // Writes all six names in RESPONSE_NAMES order on every call, including names whose value
        // is null.
        writer.V0("id")
        c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("fullNameOrPermalink")
        c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.V0("permalink")
        c_2.e.b(writer, customScalarAdapters, value.permalink)
        writer.V0("isTeacher")
        c_2.h.b(writer, customScalarAdapters, value.isTeacher)
        writer.V0("proPlus")
        c_2.h.b(writer, customScalarAdapters, value.proPlus)
        writer.V0("avatarImgproxyUrl")
        SharedHelpers.wrapFlow(c_2.a)
            .b(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}

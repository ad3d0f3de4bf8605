package app.graphql3

import app.course.item.SharedHelpers
import app.course3.GetPackCoursesQuery.TeacherDetails
import app.lists.scalar.ListAdapters

/**
 * The full teacher record for GetPackCoursesQuery, unlike TeacherNameAdapter, which reads
 * fullNameOrPermalink only.
 */
object TeacherAdapter2 : P3.a_2<TeacherDetails> {
    /**
     * Positions must match branches 0..4 in a.
     */
    val RESPONSE_NAMES = listOf("id", "fullNameOrPermalink", "avatarImgproxyUrl", "aboutMe", "descriptionMd")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): TeacherDetails {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        // avatarImgproxyUrl is a list of untyped values, not a String.
        var avatarImgproxyUrl: List<Any?>? = null
        var aboutMe: String? = null
        var descriptionMd: String? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> id = P3.c_2.e.a(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = P3.c_2.e.a(reader, customScalarAdapters)
                // A change to the element adapter here needs the same change in b.
                2 -> avatarImgproxyUrl = ListAdapters.fromJson(P3.c_2.a, reader, customScalarAdapters)
                3 -> aboutMe = P3.c_2.e.a(reader, customScalarAdapters)
                4 -> descriptionMd = P3.c_2.e.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Missing fields stay null, and a repeated key keeps the last value.
        return TeacherDetails(
            id = id,
            fullNameOrPermalink = fullNameOrPermalink,
            avatarImgproxyUrl = avatarImgproxyUrl,
            aboutMe = aboutMe,
            descriptionMd = descriptionMd
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: TeacherDetails) {
        writer.V0("id")
        P3.c_2.e.b(writer, customScalarAdapters, value.id)
        writer.V0("fullNameOrPermalink")
        P3.c_2.e.b(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.V0("avatarImgproxyUrl")
        (SharedHelpers.wrapFlow(P3.c_2.a)).b(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.V0("aboutMe")
        P3.c_2.e.b(writer, customScalarAdapters, value.aboutMe)
        writer.V0("descriptionMd")
        P3.c_2.e.b(writer, customScalarAdapters, value.descriptionMd)
    }
}

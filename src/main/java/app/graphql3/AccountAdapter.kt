/*
 * Converts the TeacherDetail object of GetCourseDetailQuery between JSON and its Kotlin class, for
 * five fields. fromJson fills one nullable local for each key that selectName reports, then builds
 * the object once the loop ends. toJson writes the same five keys back in the order of
 * RESPONSE_KEYS. Both methods handle only the fields inside the object, so the caller opens and
 * closes the JSON object, as CourseAdapter does through obj().
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course3.GetCourseDetailQuery

object AccountAdapter : Adapter<GetCourseDetailQuery.TeacherDetail> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseDetailQuery.TeacherDetail {
        // Every local starts as null, so a key absent from the JSON yields a null property; if a
        // key repeats, the later value wins.
        var confirmedAt: Int? = null
        var aboutMe: String? = null
        var fullNameOrPermalink: String? = null
        var avatarImgproxyUrl: List<String>? = null
        var id: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> confirmedAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> aboutMe = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Only the list may be null here, because its elements go through the non-null
                // StringAdapter.
                3 -> avatarImgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCourseDetailQuery.TeacherDetail(
            confirmedAt = confirmedAt,
            aboutMe = aboutMe,
            fullNameOrPermalink = fullNameOrPermalink,
            avatarImgproxyUrl = avatarImgproxyUrl,
            id = id
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseDetailQuery.TeacherDetail) {
        writer.name("confirmedAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.confirmedAt)
        writer.name("aboutMe")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("avatarImgproxyUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    /**
     * Branch numbers in fromJson are indexes into this list, so reordering it means renumbering
     * those branches.
     */
    val RESPONSE_KEYS = listOf("confirmedAt", "aboutMe", "fullNameOrPermalink", "avatarImgproxyUrl", "id")

}

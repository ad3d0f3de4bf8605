/*
 * Maps each TeacherSummary of GetCourseDetailQuery to and from JSON, for the teachers list that
 * CourseAdapter reads element by element. fromJson collects six nullable fields by selectName
 * index and builds the summary when the loop ends. toJson writes the same six keys in
 * RESPONSE_KEYS order. Compared with the TeacherDetail read by AccountAdapter, this shape adds
 * avatarUrl and descriptionMd and has no confirmedAt.
 */
package app.graphql3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course3.GetCourseDetailQuery

object TeacherAdapter : Adapter<GetCourseDetailQuery.TeacherSummary> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseDetailQuery.TeacherSummary {
        // Locals start as null, so any of the six keys may be absent and the summary then carries
        // null for it.
        var id: String? = null
        var avatarUrl: List<String>? = null
        var avatarImgproxyUrl: List<String>? = null
        var fullNameOrPermalink: String? = null
        var aboutMe: String? = null
        var descriptionMd: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // Both avatar fields are lists of strings where the list may be null, but elements
                // go through the non-null StringAdapter rather than NullableStringAdapter.
                1 -> avatarUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                2 -> avatarImgproxyUrl = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                3 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> aboutMe = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetCourseDetailQuery.TeacherSummary(
            id = id,
            avatarUrl = avatarUrl,
            avatarImgproxyUrl = avatarImgproxyUrl,
            fullNameOrPermalink = fullNameOrPermalink,
            aboutMe = aboutMe,
            descriptionMd = descriptionMd
        )
    }

    /**
     * Writes null fields as explicit JSON nulls, so the output always has all six keys even when
     * the input lacked some.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseDetailQuery.TeacherSummary) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("avatarUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarUrl)
        writer.name("avatarImgproxyUrl")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("aboutMe")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
        writer.name("descriptionMd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
    }

    /**
     * The branches in fromJson match on the index order in this list.
     */
    val RESPONSE_KEYS = listOf("id", "avatarUrl", "avatarImgproxyUrl", "fullNameOrPermalink", "aboutMe", "descriptionMd")

}

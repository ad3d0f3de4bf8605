/*
 * Converts GetPackCoursesQuery.Teacher1, imported here as TeacherDetails, between JSON and Kotlin
 * using five keys. Four keys are nullable strings. avatarImgproxyUrl is an array read through
 * ListAdapters.fromJson with StringAdapter and written through SharedHelpers.wrapFlow around
 * StringAdapter. CourseAdapter2 applies this adapter to each element of a course's teachers list.
 * fromJson collects keys in whatever order they appear and builds the object after the loop, while
 * toJson writes all five keys in RESPONSE_NAMES order.
 */
package app.graphql3

import app.course.item.SharedHelpers
import app.course3.GetPackCoursesQuery.Teacher1 as TeacherDetails
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TeacherAdapter2 : Adapter<TeacherDetails> {
    /**
     * Index order ties each name to its branch: id is 0, fullNameOrPermalink 1, avatarImgproxyUrl
     * 2, aboutMe 3 and descriptionMd 4. Reordering here without reordering the branches would
     * store values in the wrong fields.
     */
    val RESPONSE_NAMES = listOf("id", "fullNameOrPermalink", "avatarImgproxyUrl", "aboutMe", "descriptionMd")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeacherDetails {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        // Typed List<Any?>? to receive the ListAdapters.fromJson result, and narrowed to
        // List<String?>? when TeacherDetails is built. It stays null if the key never appears.
        var avatarImgproxyUrl: List<Any?>? = null
        var aboutMe: String? = null
        var descriptionMd: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The elements go through StringAdapter, the non-nullable string adapter, rather
                // than NullableStringAdapter.
                2 -> avatarImgproxyUrl = ListAdapters.fromJson(StringAdapter, reader, customScalarAdapters)
                3 -> aboutMe = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TeacherDetails(
            id = id,
            fullNameOrPermalink = fullNameOrPermalink,
            avatarImgproxyUrl = avatarImgproxyUrl as List<String?>?,
            aboutMe = aboutMe,
            descriptionMd = descriptionMd
        )
    }

    /**
     * Writes keys only. Opening and closing the object is left to the obj(false) wrapper that
     * CourseAdapter2 applies.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeacherDetails) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        // The avatar list is written through SharedHelpers.wrapFlow around StringAdapter, not
        // through the ListAdapters path used for reading.
        writer.name("avatarImgproxyUrl")
        (SharedHelpers.wrapFlow(StringAdapter)).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.name("aboutMe")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
        writer.name("descriptionMd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
    }
}

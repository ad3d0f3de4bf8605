/*
 * Converts a teacher's user profile between JSON and CourseTeacherFragment.Teacher2: confirmedAt
 * as an Int, three text fields and an avatarImgproxyUrl list of strings. fromJson gathers fields
 * by name in any order and builds the value when the names run out, while toJson writes all five
 * in list order. TeacherAdapter2 reaches it through obj(false).nullable(), which supplies the
 * braces.
 */
package app.course2

import app.collections.CollectionAdapters
import app.course.item.SharedHelpers
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserProfileAdapter3 : Adapter<CourseTeacherFragment.Teacher2> {
    /**
     * A name's position in this list is its when branch number in fromJson, so the two must change
     * together.
     */
    val RESPONSE_NAMES : List<String> = listOf(
        "confirmedAt",
        "aboutMe",
        "fullNameOrPermalink",
        "avatarImgproxyUrl",
        "id"
    )

    override fun fromJson(reader : JsonReader, customScalarAdapters : CustomScalarAdapters) : CourseTeacherFragment.Teacher2 {
        var confirmedAt : Int? = null
        var aboutMe : String? = null
        var fullNameOrPermalink : String? = null
        var avatarImgproxyUrl : List<String>? = null
        var id : String? = null
        // A name that appears twice keeps its last value; any index outside 0 to 4 ends the loop,
        // and unread fields stay null.
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> confirmedAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
            1 -> aboutMe = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // Reads with CollectionAdapters.readList, while toJson writes with
            // SharedHelpers.nullableList, the same pairing ImgproxyUrlAdapter uses for its list.
            3 -> avatarImgproxyUrl = CollectionAdapters.readList(StringAdapter, reader, customScalarAdapters)
            4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
        return CourseTeacherFragment.Teacher2(
            confirmedAt = confirmedAt,
            aboutMe = aboutMe,
            fullNameOrPermalink = fullNameOrPermalink,
            avatarImgproxyUrl = avatarImgproxyUrl,
            id = id
        )
    }

    override fun toJson(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : CourseTeacherFragment.Teacher2) {
        writer.name("confirmedAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.confirmedAt)
        writer.name("aboutMe")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("avatarImgproxyUrl")
        SharedHelpers.nullableList(StringAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}

/*
 * Maps a teacher cover object holding just an imgproxyUrl list of strings to
 * CourseTeacherFragment.TeacherCover and back. TeacherAdapter2 reads it through
 * obj(false).nullable(), which supplies the surrounding braces and the null handling.
 */
package app.course2

import app.collections.CollectionAdapters
import app.course.item.SharedHelpers
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImgproxyUrlAdapter : Adapter<CourseTeacherFragment.TeacherCover> {
    val RESPONSE_NAMES : List<String> = listOf(
        "imgproxyUrl"
    )
    override fun fromJson(reader : JsonReader, customScalarAdapters : CustomScalarAdapters) : CourseTeacherFragment.TeacherCover {
        var imgproxyUrl : List<String>? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> imgproxyUrl = CollectionAdapters.readList(StringAdapter, reader, customScalarAdapters)
            else -> break
        }
        return CourseTeacherFragment.TeacherCover(
            imgproxyUrl = imgproxyUrl
        )
    }

    override fun toJson(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : CourseTeacherFragment.TeacherCover) {
        writer.name("imgproxyUrl")
        // Writing goes through SharedHelpers.nullableList while reading uses
        // CollectionAdapters.readList, so a change to the list format on one side has to be
        // matched on the other.
        SharedHelpers.nullableList(StringAdapter).toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}

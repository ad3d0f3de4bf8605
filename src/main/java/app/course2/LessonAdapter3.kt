/*
 * Converts a course lesson between JSON and AdditionalInfoCourse.CourseLesson: four scalar fields
 * plus a nested videoItem object handled by AuthorAdapter. fromJson gathers fields by name in any
 * order and leaves absent ones null; toJson writes all five names in list order, null values
 * included.
 */
package app.course2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object LessonAdapter3 : Adapter<AdditionalInfoCourse.CourseLesson> {
    /**
     * Each name's position is its branch number in fromJson, so keep the list and the when
     * branches in the same order.
     */
    val RESPONSE_NAMES : List<String> = listOf(
        "id",
        "title",
        "body",
        "isPublic",
        "videoItem"
    )

    override fun fromJson(reader : JsonReader, customScalarAdapters : CustomScalarAdapters) : AdditionalInfoCourse.CourseLesson {
        var id : String? = null
        var title : String? = null
        var body : String? = null
        var isPublic : Boolean? = null
        var videoItem : AdditionalInfoCourse.LessonVideoItem? = null
        while (true) when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> body = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            3 -> isPublic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            // nullable() turns a JSON null into a null videoItem without calling AuthorAdapter.
            // obj(true) selects Apollo's buffered object form, unlike the obj(false) used for
            // nested objects in the other adapters here.
            4 -> videoItem = AuthorAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
            else -> break
        }
        return AdditionalInfoCourse.CourseLesson(
            id = id,
            title = title,
            body = body,
            isPublic = isPublic,
            videoItem = videoItem
        )
    }

    override fun toJson(writer : JsonWriter, customScalarAdapters : CustomScalarAdapters, value : AdditionalInfoCourse.CourseLesson) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("body")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.body)
        writer.name("isPublic")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
        writer.name("videoItem")
        // Uses the same obj(true).nullable() chain as reading, so a null videoItem is written as
        // JSON null.
        AuthorAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.videoItem)
    }
}

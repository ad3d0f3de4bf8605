/*
 * Builds a CourseTeacherFragment from the fields of the object the reader is positioned in: two
 * text fields plus a nested cover and a nested teacher, each read by its own adapter. It offers
 * reading only, through fromReader, and never opens or closes the enclosing object, so the caller
 * must. Fields absent from the JSON stay null.
 */
package app.course2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object TeacherAdapter2 {
    val RESPONSE_NAMES : List<String> = listOf(
        "teacherDescriptionMd",
        "teacherRole",
        "teacherCover",
        "teacher"
    )

    fun fromReader(reader : JsonReader, customScalarAdapters : CustomScalarAdapters) : CourseTeacherFragment {
        var teacherDescriptionMd : String? = null
        var teacherRole : String? = null
        var teacherCover : CourseTeacherFragment.TeacherCover? = null
        var teacher : CourseTeacherFragment.Teacher2? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> teacherDescriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> teacherRole = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null for teacherCover or teacher yields null; otherwise obj(false)
                // consumes the braces before ImgproxyUrlAdapter or UserProfileAdapter3 reads the
                // fields.
                2 -> teacherCover = ImgproxyUrlAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                3 -> teacher = UserProfileAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CourseTeacherFragment(
            teacherDescriptionMd = teacherDescriptionMd,
            teacherRole = teacherRole,
            teacherCover = teacherCover,
            teacher = teacher
        )
    }
}

/*
 * Converts the courses-list object of the AddCourseToCoursesList mutation between JSON and
 * CoursesList. The scalars are read with the plain String, Boolean and Int adapters. The nested
 * user and courses objects are delegated to UserEmailAdapter2 and CoursesEdgesAdapter, each behind
 * obj(false) and nullable(). fromJson gathers nine locals in whatever order the names arrive and
 * builds CoursesList after the loop. toJson writes all nine names in the order of RESPONSE_FIELDS,
 * using the nullable scalar adapters so null properties become JSON null.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.courses5.AddCourseToCoursesListMutation.Courses
import app.courses5.AddCourseToCoursesListMutation.CoursesList
import app.courses5.AddCourseToCoursesListMutation.User as User2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object CoursesListAdapter: Adapter<CoursesList> {
    /**
     * The index of each name is the when-branch that reads it, from 0 for id to 8 for courses.
     * Inserting a name in the middle shifts every later branch, so the list and the branches must
     * change together.
     */
    private val RESPONSE_FIELDS = listOf("id", "title", "public", "user","coursesCount","votesCount","createdAt","updatedAt","courses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesList {
        var _id: String? = null
        var _title: String? = null
        // Holds the JSON field named public, which the result exposes as isPublic.
        var _isPublic: Boolean? = null
        var _user: User2? = null
        var _coursesCount: Int? = null
        var _votesCount: Int? = null
        // createdAt and updatedAt are read as plain Int values. No date conversion happens in this
        // adapter.
        var _createdAt: Int? = null
        var _updatedAt: Int? = null
        var _courses: Courses? = null
        // Each pass handles the index that selectName reports, and any other value breaks out.
        // Fields never selected keep their initial null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _isPublic = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj(false) opens and closes the user object around UserEmailAdapter2. With
                // nullable(), "user": null leaves _user null.
                3 -> _user = app.courses.adapters.UserEmailAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                4 -> _coursesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> _votesCount = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> _createdAt = IntAdapter.fromJson(reader, customScalarAdapters)
                7 -> _updatedAt = IntAdapter.fromJson(reader, customScalarAdapters)
                // The courses connection is read by CoursesEdgesAdapter, which in turn reads each
                // edge through NodeWrapperAdapter.
                8 -> _courses = app.courses.adapters.CoursesEdgesAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Example: {"id":"3","public":false,"coursesCount":2} gives id "3", isPublic false and
        // coursesCount 2, with the other six properties null.
        return CoursesList(
                id = _id,
                title = _title,
                isPublic = _isPublic,
                user = _user,
                coursesCount = _coursesCount,
                votesCount = _votesCount,
                createdAt = _createdAt,
                updatedAt = _updatedAt,
                courses = _courses

        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoursesList) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        // The property isPublic goes back out under the JSON name public, matching index 2 of
        // RESPONSE_FIELDS.
        writer.name("public")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
        writer.name("user")
        // This is the same wrapped UserEmailAdapter2 that fromJson uses, so a null user is written
        // as JSON null.
        app.courses.adapters.UserEmailAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
        writer.name("coursesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.coursesCount)
        writer.name("votesCount")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.votesCount)
        writer.name("createdAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("updatedAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
        writer.name("courses")
        // CoursesEdgesAdapter is also the reader in fromJson, so courses written here read back
        // through this adapter.
        app.courses.adapters.CoursesEdgesAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
    }
}

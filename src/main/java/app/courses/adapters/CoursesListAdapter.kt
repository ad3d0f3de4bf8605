package app.courses.adapters

import app.adapter.Adapter2
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.courses5.AddCourseToCoursesListMutation.Courses
import app.courses5.AddCourseToCoursesListMutation.CoursesList
import app.courses5.AddCourseToCoursesListMutation.User2
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Maps the courses list returned by AddCourseToCoursesListMutation. The nested user and courses
 * adapters must be the ones typed for that mutation, not the RemoveCoursesListMutation variants.
 */
internal object CoursesListAdapter: Adapter2<CoursesList> {
    /**
     * The branch numbers in fromJson follow this order. Inserting or reordering a name here shifts
     * every later branch onto the wrong adapter.
     */
    private val RESPONSE_FIELDS = listOf("id", "title", "public", "user","coursesCount","votesCount","createdAt","updatedAt","courses")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): CoursesList {
        var _id: String? = null
        var _title: String? = null
        var _isPublic: Boolean? = null
        var _user: User2? = null
        var _coursesCount: Int? = null
        var _votesCount: Int? = null
        var _createdAt: Int? = null
        var _updatedAt: Int? = null
        var _courses: Courses? = null
        // Any result outside 0..8 ends the object. A field absent from the input stays null in the
        // result.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _title = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // The JSON key "public" is stored as isPublic. For example, {"public":false}
                // yields isPublic = false.
                2 -> _isPublic = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> _user = Adapters.notNull(Adapters.nullable(app.courses.adapters.UserEmailAdapter2, false)).fromJson(reader, customScalarAdapters)
                4 -> _coursesCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                5 -> _votesCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                6 -> _createdAt = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                7 -> _updatedAt = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                8 -> _courses = Adapters.notNull(Adapters.nullable(app.courses.adapters.CoursesEdgesAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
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

    /**
     * Always writes all nine key names in RESPONSE_FIELDS order, whatever the values hold.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoursesList) {
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("public")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isPublic)
        writer.name("user")
        Adapters.notNull(Adapters.nullable(app.courses.adapters.UserEmailAdapter2, false)).toJson(writer, customScalarAdapters, value.user)
        writer.name("coursesCount")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.coursesCount)
        writer.name("votesCount")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.votesCount)
        writer.name("createdAt")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("updatedAt")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
        writer.name("courses")
        Adapters.notNull(Adapters.nullable(app.courses.adapters.CoursesEdgesAdapter, false)).toJson(writer, customScalarAdapters, value.courses)
    }
}

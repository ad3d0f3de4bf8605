/*
 * Converts the course-list object of a CreateCoursesListMutation response between JSON and a
 * CoursesList value. Reading matches each key against RESPONSE_NAMES and stores it in one local
 * slot. Scalars go through Apollo's nullable built-in adapters, and the nested user and courses
 * objects go to UserAdapter and CourseEdgesAdapter2. Writing emits the same nine keys in list
 * order. Both directions work inside an object the caller has already opened, which the obj(false)
 * wrapper in CoursesListResultAdapter provides.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.CreateCoursesListMutation.CoursesList
import app.courses5.CreateCoursesListMutation.Courses as SavedCoursesConnection
import app.courses5.CreateCoursesListMutation.User as UserInfo

object CourseAdapter2 : Adapter<CoursesList> {
  /**
   * The position of each name is the number selectName returns, so the when branches 0 to 8 in
   * fromJson depend on this order; for example, a "votesCount" key yields 5. Reordering or
   * inserting a name without renumbering the branches would put values into the wrong fields.
   */
  val RESPONSE_NAMES = listOf("id", "title", "public", "user", "coursesCount", "votesCount", "createdAt", "updatedAt", "courses")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoursesList {
    var id: String? = null
    var title: String? = null
    var public: Boolean? = null
    var user: UserInfo? = null
    var coursesCount: Int? = null
    var votesCount: Int? = null
    var createdAt: Int? = null
    var updatedAt: Int? = null
    var courses: SavedCoursesConnection? = null

    // Keys may arrive in any order, and each match assigns its slot. A repeated key overwrites the
    // earlier value, and a key that never appears leaves its field null. The loop stops as soon as
    // selectName returns anything other than 0 to 8.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> public = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj(false) begins and ends the nested JSON object around UserAdapter, which only reads
        // field names itself. nullable() turns a JSON null into a null user without entering an
        // object.
        3 -> user = UserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        4 -> coursesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> votesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        6 -> createdAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        7 -> updatedAt = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // The courses value uses the same nullable object wrapping as user, with
        // CourseEdgesAdapter2 doing the reading.
        8 -> courses = CourseEdgesAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CoursesList(
        id = id,
        title = title,
        public = public,
        user = user,
        coursesCount = coursesCount,
        votesCount = votesCount,
        createdAt = createdAt,
        updatedAt = updatedAt,
        courses = courses
    )
  }

  /**
   * Writes all nine names in a fixed order, including null values, into an object the caller has
   * already begun. fromJson does not rely on this order, because it matches keys by name.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoursesList) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("public")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.public)
    writer.name("user")
    UserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
    writer.name("coursesCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.coursesCount)
    writer.name("votesCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.votesCount)
    writer.name("createdAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    writer.name("updatedAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
    writer.name("courses")
    CourseEdgesAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.courses)
  }
}

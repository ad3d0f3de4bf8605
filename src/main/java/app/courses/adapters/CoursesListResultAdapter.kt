/*
 * Splits a CreateCoursesListMutation saveCoursesList payload into its coursesList and error parts.
 * The first is parsed by CourseAdapter2 and the second by ErrorAdapter3. Each part is nullable on
 * its own, so the resulting SaveCoursesListPayload may hold a list, an error, both or neither; the
 * code sets no rule between them.
 */
package app.courses.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.courses5.CreateCoursesListMutation.CoursesList
import app.courses5.CreateCoursesListMutation.Error as MutationError
import app.courses5.CreateCoursesListMutation.SaveCoursesList as SaveCoursesListPayload

object CoursesListResultAdapter : Adapter<SaveCoursesListPayload> {
  /**
   * Index 0 selects the course list and index 1 selects the error, and the branches below follow
   * this order.
   */
  val RESPONSE_NAMES = listOf("coursesList", "error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveCoursesListPayload {
    var coursesList: CoursesList? = null
    var error: MutationError? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Example: {"coursesList":null,"error":{"code":3}} leaves coursesList null and sets error
        // from ErrorAdapter3.
        0 -> coursesList = CourseAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        1 -> error = ErrorAdapter3.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return SaveCoursesListPayload(
        coursesList = coursesList,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveCoursesListPayload) {
    // Both keys are written every time, each as an object or as an explicit null.
    writer.name("coursesList")
    CourseAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.coursesList)
    writer.name("error")
    ErrorAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
  }
}

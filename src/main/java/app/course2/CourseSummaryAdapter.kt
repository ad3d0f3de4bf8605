/*
 * Converts the Course2 object with Apollo Kotlin. Five scalar fields are read directly, and five
 * nested values (teacher, cover, loggedHomeCover, courseUnits, finalProject) are handed to other
 * adapters of this package. fromJson collects whichever listed names appear, in any order, and
 * builds Course2 once the object ends. toJson writes all ten names back in list order. Both
 * methods work inside an object that the caller opens and closes, as obj() does.
 */
package app.course2

import app.course2.FullCourseContent as CourseFragments
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list

internal object CourseSummaryAdapter : Adapter<CourseFragments.Course2> {
  /**
   * Names that are absent leave their fields null, unlisted names are skipped, and a listed name
   * seen twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourseFragments.Course2 {
    var id: String? = null
    var title: String? = null
    var isBasic: Boolean? = null
    var url: String? = null
    var coverColor: String? = null
    var teacher: CourseFragments.Teacher2? = null
    var cover: CourseFragments.Cover1? = null
    var loggedHomeCover: CourseFragments.LoggedHomeCover1? = null
    var courseUnits: List<CourseFragments.CourseUnit1>? = null
    var finalProject: CourseFragments.FinalProject1? = null
    while (true) {
      // The index comes from RESPONSE_FIELDS below. That list is set up when the object
      // initializes, before any call can reach this line. For example, "coverColor" gives 4,
      // "finalProject" gives 9, and -1 at the object's end breaks the loop.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> isBasic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> coverColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> teacher = MemberCardAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        6 -> cover = VideoImgProxyAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        7 -> loggedHomeCover = CourseCoverImageAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // courseUnits uses a list adapter with an outer nullable wrapper, like teacher, cover,
        // loggedHomeCover and finalProject.
        8 -> courseUnits = CourseSectionAdapter.obj(false).list().nullable().fromJson(reader, customScalarAdapters)
        9 -> finalProject = CourseLessonAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CourseFragments.Course2(
        id = id,
        title = title,
        isBasic = isBasic,
        url = url,
        coverColor = coverColor,
        teacher = teacher,
        cover = cover,
        loggedHomeCover = loggedHomeCover,
        courseUnits = courseUnits,
        finalProject = finalProject
    )
  }

  /**
   * Writes in the same order as RESPONSE_FIELDS, with the same wrapper chain per field as
   * fromJson, so each written value has the shape the matching fromJson branch expects.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourseFragments.Course2) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("isBasic")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("coverColor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverColor)
    writer.name("teacher")
    MemberCardAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.teacher)
    writer.name("cover")
    VideoImgProxyAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)
    writer.name("loggedHomeCover")
    CourseCoverImageAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.loggedHomeCover)
    writer.name("courseUnits")
    CourseSectionAdapter.obj(false).list().nullable().toJson(writer, customScalarAdapters, value.courseUnits)
    writer.name("finalProject")
    CourseLessonAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.finalProject)
  }

  /**
   * This order sets the branch numbers in fromJson: teacher is 5 and courseUnits is 8. Moving an
   * entry means moving the matching branch too.
   */
  val RESPONSE_FIELDS: List<String> = listOf(
      "id",
      "title",
      "isBasic",
      "url",
      "coverColor",
      "teacher",
      "cover",
      "loggedHomeCover",
      "courseUnits",
      "finalProject"
  )
}

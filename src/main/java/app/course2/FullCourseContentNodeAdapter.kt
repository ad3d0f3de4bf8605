/*
 * Converts one content node between JSON and FullCourseContentConnection.Node, where the node's
 * typename and its FullCourseContent fields share a single JSON object. fromJson first scans for
 * __typename, rewinds the reader, and then passes the whole object to
 * FullCourseContentAdapter.readFullCourseContent. toJson writes the typename and then every
 * content field by name. The connection adapter reads nodes through a buffered adapter, which is
 * what lets the rewind here replay the object.
 */
package app.course2

import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FullCourseContentNodeAdapter : Adapter<FullCourseContentConnection.Node> {
  /**
   * Only __typename is matched; the scan continues until the object has no more fields, and then
   * the loop exits.
   */
  val typenameFieldNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FullCourseContentConnection.Node {
    // If __typename appears more than once, the last value wins; if it never appears, this stays
    // null.
    var typename: String? = null
    while (true) {
      val __typename = reader.selectName(typenameFieldNames)
      if (__typename == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      } else {
        break
      }
    }
    // After the scan the reader is at the object's end, so without rewinding,
    // readFullCourseContent would find no fields.
    reader.rewind()
    val fullCourseContent = FullCourseContentAdapter.readFullCourseContent(reader, customScalarAdapters)

    // typename!! throws a NullPointerException when the object had no __typename, so a node
    // without it fails the read.
    return FullCourseContentConnection.Node(
        __typename = typename!!, fullCourseContent = fullCourseContent
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FullCourseContentConnection.Node
  ) {
    // Writing the typename first is not required for reading back, because fromJson searches the
    // whole object for __typename and then rewinds.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written inline, next to the typename
    val fullCourseContent = value.fullCourseContent
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, fullCourseContent.id)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, fullCourseContent.title)

    writer.name("isBasic")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, fullCourseContent.isBasic)

    writer.name("specialization")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, fullCourseContent.specialization)

    writer.name("guidedProject")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, fullCourseContent.guidedProject)

    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, fullCourseContent.url)

    writer.name("supportsDubbing")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, fullCourseContent.supportsDubbing)

    writer.name("coverColor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, fullCourseContent.coverColor)

    writer.name("purchasedByUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, fullCourseContent.purchasedByUser)

    writer.name("startsAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, fullCourseContent.startsAt)

    writer.name("language")
    NullableStringAdapter.toJson(writer, customScalarAdapters, fullCourseContent.language)

    // Each nested object is written by an unbuffered adapter wrapped in nullable(). A null
    // mainCategory therefore becomes a JSON null instead of an object, and the same holds below
    // for teacher, cover, loggedHomeCover and finalProject.
    writer.name("mainCategory")
    FullCourseContentMainCategoryAdapter.obj(false).nullable()
        .toJson(writer, customScalarAdapters, fullCourseContent.mainCategory)

    writer.name("teacher")
    FullCourseContentTeacherAdapter.obj(false).nullable()
        .toJson(writer, customScalarAdapters, fullCourseContent.teacher)

    writer.name("teachers")
    ListAdapters.d(FullCourseContentTeachersItemAdapter.obj(false))
        .toJson(writer, customScalarAdapters, fullCourseContent.teachers)

    // Like startsAt, openForPlusV2Until is written as a plain nullable integer with no conversion.
    writer.name("openForPlusV2Until")
    NullableIntAdapter.toJson(writer, customScalarAdapters, fullCourseContent.openForPlusV2Until)

    writer.name("cover")
    FullCourseContentCoverAdapter.obj(false).nullable()
        .toJson(writer, customScalarAdapters, fullCourseContent.cover)

    writer.name("loggedHomeCover")
    FullCourseContentLoggedHomeCoverAdapter.obj(false).nullable()
        .toJson(writer, customScalarAdapters, fullCourseContent.loggedHomeCover)

    // courseUnits, like teachers and courses, is written as a list whose elements are written by
    // their own item adapter without buffering.
    writer.name("courseUnits")
    ListAdapters.d(FullCourseContentCourseUnitAdapter.obj(false))
        .toJson(writer, customScalarAdapters, fullCourseContent.courseUnits)

    writer.name("finalProject")
    FullCourseContentFinalProjectAdapter.obj(false).nullable()
        .toJson(writer, customScalarAdapters, fullCourseContent.finalProject)

    writer.name("courses")
    ListAdapters.d(FullCourseContentCourseAdapter.obj(false))
        .toJson(writer, customScalarAdapters, fullCourseContent.courses)
  }
}

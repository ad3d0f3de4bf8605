/*
 * Converts one course node of the filtered-courses query between JSON and
 * CoursesByFilterQuery.Node, which holds a __typename plus a basicCourseWithoutChild fragment.
 * Reading makes two passes over the same object. The first pass picks out __typename. The reader
 * is then rewound so app.course2.CourseAdapter.readCourse can parse the fragment fields from the
 * start. Writing emits __typename and then every fragment field inline at the same level, so the
 * output object is flat rather than nested under the fragment name. NodesPageAdapter reaches this
 * adapter through obj(true), which buffers the object so the rewind can work.
 */
package app.graphql.adapter2

import app.course2.CoverAdapter
import app.course2.CourseAdapter.MainCategory as MainCategoryAdapter
import app.course2.TeacherAdapter
import app.course2.UserProfileAdapter
import app.courses4.GetCoursesByFilterQuery as CoursesByFilterQuery
import app.course.item.SharedHelpers
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CourseAdapter : Adapter<CoursesByFilterQuery.Node> {
  /**
   * Only __typename is matched in the first pass; every fragment key is left to readCourse after
   * the rewind.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CoursesByFilterQuery.Node {
    var __typename: String? = null
    while (true) {
      // selectName gives the position of a key in RESPONSE_NAMES, and any other result ends the
      // loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding returns to the start of the object, so the fragment reader sees every key,
    // including __typename, which the loop above has already consumed. This only works because the
    // caller wraps this adapter in obj(true).
    reader.rewind()
    val basicCourseWithoutChild =
        app.course2.CourseAdapter.readCourse(reader, customScalarAdapters)
    // __typename!! throws when the object had no __typename key, so such a node fails the parse
    // instead of yielding a partial Node.
    return CoursesByFilterQuery.Node(
      __typename = __typename!!,
      basicCourseWithoutChild = basicCourseWithoutChild
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CoursesByFilterQuery.Node
  ) {
    // There is no beginObject or endObject here: the obj() wrapper used by callers opens and
    // closes the object around these name and value pairs.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val fieldNames = app.course2.CourseAdapter.FIELD_NAMES
    val readerBasicCourseWithoutChild = value.basicCourseWithoutChild
    // These nullable adapters write JSON null for a null property, and each writer.name call below
    // is unconditional, so every key appears in the output even when the course lacks that value.
    val stringAdapter: NullableAdapter<String> = NullableStringAdapter
    val booleanAdapter: NullableAdapter<Boolean> = NullableBooleanAdapter
    val intAdapter: NullableAdapter<Int> = NullableIntAdapter
    val doubleAdapter: NullableAdapter<Double> = NullableDoubleAdapter
    // Keys follow the fragment's field order. For example, a course with id c1, a null title and
    // isBasic true starts as "id":"c1","title":null,"aasmState":… and then "isBasic":true.
    writer.name("id")
    stringAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.id)
    writer.name("title")
    stringAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.title)
    writer.name("aasmState")
    stringAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.aasmState)
    writer.name("isBasic")
    booleanAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.isBasic)
    writer.name("specialization")
    booleanAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.specialization)
    writer.name("guidedProject")
    booleanAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.guidedProject)
    writer.name("openUntil")
    intAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.openUntil)
    writer.name("openForPlusV2Until")
    intAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.openForPlusV2Until)
    writer.name("coverColor")
    stringAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.coverColor)
    writer.name("directoryHidden")
    booleanAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.directoryHidden)
    writer.name("nonPurchaseable")
    booleanAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.nonPurchaseable)
    writer.name("courseLessonsCount")
    intAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.courseLessonsCount)
    writer.name("availableAudioLanguages")
    // This string list is written with SharedHelpers.wrapFlow over StringAdapter, the same way
    // ImgproxyUrlAdapter writes imgproxyUrl.
    SharedHelpers.wrapFlow(StringAdapter).toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.availableAudioLanguages)
    writer.name("overallVideoDuration")
    intAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.overallVideoDuration)
    writer.name("publishedAt")
    intAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.publishedAt)
    writer.name("startsAt")
    intAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.startsAt)
    writer.name("language")
    stringAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.language)
    writer.name("cover")
    // Nested objects such as cover, teacher and mainCategory go through obj(false), which writes
    // their braces, and nullable(), which writes null when the property is null.
    CoverAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, readerBasicCourseWithoutChild.cover)
    writer.name("finalPriceInApp")
    doubleAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.finalPriceInApp)
    writer.name("teacherRole")
    stringAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.teacherRole)
    writer.name("teacher")
    TeacherAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, readerBasicCourseWithoutChild.teacher)
    writer.name("teachers")
    // The teachers list element adapter is obj(false) without nullable(), unlike the single
    // teacher above.
    ListAdapters.listAdapter(UserProfileAdapter.obj(false)).toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.teachers)
    writer.name("mainCategory")
    MainCategoryAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.mainCategory)
    writer.name("votesUpRate")
    doubleAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.votesUpRate)
    writer.name("votesUpCount")
    intAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.votesUpCount)
    writer.name("purchasesCount")
    intAdapter.toJson(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.purchasesCount)
  }
}

package app.graphql.adapter2

import app.course2.CoverAdapter
import app.course2.MainCategoryAdapter
import app.course2.TeacherAdapter
import app.course2.UserProfileAdapter
import app.courses4.CoursesByFilterQuery
import app.course.item.SharedHelpers
import listadapters.ListAdapters

/**
 * Reads nodes through app.course2.CourseAdapter.readCourse, but writes every course field inline
 * below.
 */
internal object CourseAdapter : P3.a_2<CoursesByFilterQuery.Node> {
  val RESPONSE_NAMES: List<String> = listOf("__typename")
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2):
      CoursesByFilterQuery.Node {
    var __typename: String? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> __typename = P3.c_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Must come between the __typename loop and readCourse on the same reader.
    reader.t()
    val basicCourseWithoutChild =
        app.course2.CourseAdapter.readCourse(reader, customScalarAdapters)
    // __typename!! throws when the response had no "__typename".
    return CoursesByFilterQuery.Node(
      __typename = __typename!!,
      basicCourseWithoutChild = basicCourseWithoutChild
    )
  }

  override fun b(
    writer: T3.e_2,
    customScalarAdapters: P3.y_2,
    value: CoursesByFilterQuery.Node
  ) {
    writer.V0("__typename")
    P3.c_2.a.b(writer, customScalarAdapters, value.__typename)
    val fieldNames = app.course2.CourseAdapter.FIELD_NAMES
    val readerBasicCourseWithoutChild = value.basicCourseWithoutChild
    // Adapters are chosen by these declared types. Each field below must use the adapter matching
    // its property type.
    val stringAdapter: P3.J_2<String> = P3.c_2.e
    val booleanAdapter: P3.J_2<Boolean> = P3.c_2.h
    val intAdapter: P3.J_2<Int> = P3.c_2.g
    val doubleAdapter: P3.J_2<Double> = P3.c_2.f
    // Keys are written in a fixed order, from id first to purchasesCount last. A new course field
    // needs its own key and value pair added here.
    writer.V0("id")
    stringAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.id)
    writer.V0("title")
    stringAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.title)
    writer.V0("aasmState")
    stringAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.aasmState)
    writer.V0("isBasic")
    booleanAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.isBasic)
    writer.V0("specialization")
    booleanAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.specialization)
    writer.V0("guidedProject")
    booleanAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.guidedProject)
    writer.V0("openUntil")
    intAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.openUntil)
    writer.V0("openForPlusV2Until")
    intAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.openForPlusV2Until)
    writer.V0("coverColor")
    stringAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.coverColor)
    writer.V0("directoryHidden")
    booleanAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.directoryHidden)
    writer.V0("nonPurchaseable")
    booleanAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.nonPurchaseable)
    writer.V0("courseLessonsCount")
    intAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.courseLessonsCount)
    writer.V0("availableAudioLanguages")
    // This string list is written with SharedHelpers.wrapFlow over P3.c_2.a, the same way
    // ImgproxyUrlAdapter writes imgproxyUrl.
    SharedHelpers.wrapFlow(P3.c_2.a).b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.availableAudioLanguages)
    writer.V0("overallVideoDuration")
    intAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.overallVideoDuration)
    writer.V0("publishedAt")
    intAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.publishedAt)
    writer.V0("startsAt")
    intAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.startsAt)
    writer.V0("language")
    stringAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.language)
    writer.V0("cover")
    // cover, teacher and mainCategory are single objects wrapped with the false flag. teachers is
    // a list built with ListAdapters.listAdapter and has no outer a wrapper.
    P3.c_2.a(P3.c_2.b(CoverAdapter,
        false)).b(writer, customScalarAdapters, readerBasicCourseWithoutChild.cover)
    writer.V0("finalPriceInApp")
    // finalPriceInApp and votesUpRate go through the Double adapter. The other numeric fields use
    // the Int adapter.
    doubleAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.finalPriceInApp)
    writer.V0("teacherRole")
    stringAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.teacherRole)
    writer.V0("teacher")
    P3.c_2.a(P3.c_2.b(TeacherAdapter,
        false)).b(writer, customScalarAdapters, readerBasicCourseWithoutChild.teacher)
    writer.V0("teachers")
    ListAdapters.listAdapter(P3.c_2.b(UserProfileAdapter,
        false)).b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.teachers)
    writer.V0("mainCategory")
    P3.c_2.a(P3.c_2.b(MainCategoryAdapter,
        false)).b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.mainCategory)
    writer.V0("votesUpRate")
    doubleAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.votesUpRate)
    writer.V0("votesUpCount")
    intAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.votesUpCount)
    writer.V0("purchasesCount")
    intAdapter.b(writer, customScalarAdapters,
        readerBasicCourseWithoutChild.purchasesCount)
  }
}

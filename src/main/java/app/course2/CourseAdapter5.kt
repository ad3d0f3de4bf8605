/*
 * Reads and writes the BasicCourse object with Apollo Kotlin: its 33 listed fields, plus a
 * CourseTeacherFragment built from the same JSON object. fromJson first collects the listed fields
 * in one pass. It then rewinds the reader and lets TeacherAdapter2 read the object again from its
 * start, so the fragment sees every name, including those this loop skips. toJson writes the
 * listed fields in RESPONSE_FIELDS order, then the fragment's four fields flat in the same object.
 * Nested values go through other adapters of this package, wrapped by obj, list and nullable.
 */
package app.course2

import app.course2.UserProfileAdapter3 as TeacherProfileAdapter
import app.course2.ImgproxyUrlAdapter as TeacherCoverAdapter
import app.course2.CourseTeacherFragment as TeacherFragment
import com.apollographql.apollo3.annotations.ApolloInternal
import app.course2.TeacherAdapter3 as TypeAdapterTeachers
import app.course2.BasicCourse.Teacher as Teacher9
import app.course2.BasicCourse as LessonRowState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import adapterextensions.wrapFlow

object CourseAdapter5 : Adapter<LessonRowState> {

  /**
   * Index i in this list is branch i in fromJson, running from 0 for __typename to 32 for
   * teachers. Inserting a name shifts every later index, so the when branches must shift with it.
   */
  val RESPONSE_FIELDS: List<String> = listOf(
      "__typename",
      "id",
      "title",
      "titleDe",
      "titleEn",
      "titleEs",
      "titlePt",
      "titleFr",
      "titleIt",
      "purchasedByUser",
      "aasmState",
      "isBasic",
      "specialization",
      "guidedProject",
      "openUntil",
      "directoryHidden",
      "nonPurchaseable",
      "courseLessonsCount",
      "availableAudioLanguages",
      "overallVideoDuration",
      "startsAt",
      "cover",
      "finalPriceInApp",
      "mainCategory",
      "url",
      "votesUpRate",
      "votesUpCount",
      "purchasesCount",
      "coverColor",
      "language",
      "userAccess",
      "courses",
      "teachers",
  )

  /**
   * fromJson expects the reader to be inside the object already and to support rewind, which a
   * reader buffered by obj(true) does. RESPONSE_FIELDS and the when branches must stay in step.
   */
  @OptIn(ApolloInternal::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonRowState {
    // There is one local per listed field. If a listed name appears twice in the object, its
    // branch runs twice and the later value wins.
    var typename: String? = null
    var id: String? = null
    var title: String? = null
    var titleDe: String? = null
    var titleEn: String? = null
    var titleEs: String? = null
    var titlePt: String? = null
    var titleFr: String? = null
    var titleIt: String? = null
    var purchasedByUser: Boolean? = null
    var aasmState: String? = null
    var isBasic: Boolean? = null
    var specialization: Boolean? = null
    var guidedProject: Boolean? = null
    var openUntil: Int? = null
    var directoryHidden: Boolean? = null
    var nonPurchaseable: Boolean? = null
    var courseLessonsCount: Int? = null
    // Null when the JSON value is null; otherwise a list whose elements may each be null, so
    // ["en", null] stays a two-element list.
    var availableAudioLanguages: List<String?>? = null
    var overallVideoDuration: Int? = null
    var startsAt: Int? = null
    var cover: LessonRowState.CourseCover? = null
    var finalPriceInApp: Double? = null
    var mainCategory: LessonRowState.MainCategory? = null
    var url: String? = null
    var votesUpRate: Double? = null
    var votesUpCount: Int? = null
    var purchasesCount: Int? = null
    var coverColor: String? = null
    var language: String? = null
    var userAccess: Boolean? = null
    // courses holds CourseNode values built by TypedFragmentAdapter, and teachers holds values
    // from TeacherAdapter3. Either list may be null and may contain null elements.
    var courses: List<LessonRowState.CourseNode?>? = null
    var teachers: List<Teacher9?>? = null
    // Filled only in the else branch, which is the loop's only way out. It is assigned there
    // before the break, which is what the !! in the return relies on.
    var _courseTeacherFragment: TeacherFragment? = null
    var _reader: JsonReader? = reader
    // Example: for {"__typename":"X","extra":1,"id":"7"}, selectName returns 0, skips extra,
    // returns 1, then returns -1 at the object's end, which takes the else branch.
    while (true) {
      when (_reader!!.selectName(RESPONSE_FIELDS)) {
        // StringAdapter reads a non-null string, so a JSON null __typename fails here rather than
        // at the !! in the return.
        0 -> typename = StringAdapter.fromJson(_reader, customScalarAdapters)
        1 -> id = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        2 -> title = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        3 -> titleDe = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        4 -> titleEn = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        5 -> titleEs = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        6 -> titlePt = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        7 -> titleFr = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        8 -> titleIt = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        9 -> purchasedByUser = NullableBooleanAdapter.fromJson(_reader, customScalarAdapters)
        10 -> aasmState = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        11 -> isBasic = NullableBooleanAdapter.fromJson(_reader, customScalarAdapters)
        12 -> specialization = NullableBooleanAdapter.fromJson(_reader, customScalarAdapters)
        13 -> guidedProject = NullableBooleanAdapter.fromJson(_reader, customScalarAdapters)
        14 -> openUntil = NullableIntAdapter.fromJson(_reader, customScalarAdapters)
        15 -> directoryHidden = NullableBooleanAdapter.fromJson(_reader, customScalarAdapters)
        16 -> nonPurchaseable = NullableBooleanAdapter.fromJson(_reader, customScalarAdapters)
        17 -> courseLessonsCount = NullableIntAdapter.fromJson(_reader, customScalarAdapters)
        // list() reads a JSON array. The outer nullable() lets the whole value be null, and
        // NullableStringAdapter lets each element be null.
        18 -> availableAudioLanguages = NullableStringAdapter.list().nullable().fromJson(_reader, customScalarAdapters)
        19 -> overallVideoDuration = NullableIntAdapter.fromJson(_reader, customScalarAdapters)
        20 -> startsAt = NullableIntAdapter.fromJson(_reader, customScalarAdapters)
        // obj(false) opens and closes the nested object around ImgproxyCoverAdapter without
        // buffering it, and nullable() maps a JSON null cover to null.
        21 -> cover = ImgproxyCoverAdapter.obj(false).nullable().fromJson(_reader, customScalarAdapters)
        22 -> finalPriceInApp = NullableDoubleAdapter.fromJson(_reader, customScalarAdapters)
        // mainCategory keeps only an id, through IdOnlyAdapter3; a JSON null gives a null
        // mainCategory.
        23 -> mainCategory = IdOnlyAdapter3.obj(false).nullable().fromJson(_reader, customScalarAdapters)
        24 -> url = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        25 -> votesUpRate = NullableDoubleAdapter.fromJson(_reader, customScalarAdapters)
        26 -> votesUpCount = NullableIntAdapter.fromJson(_reader, customScalarAdapters)
        27 -> purchasesCount = NullableIntAdapter.fromJson(_reader, customScalarAdapters)
        28 -> coverColor = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        29 -> language = NullableStringAdapter.fromJson(_reader, customScalarAdapters)
        30 -> userAccess = NullableBooleanAdapter.fromJson(_reader, customScalarAdapters)
        // obj(true) buffers each element so that TypedFragmentAdapter can rewind to that element's
        // start. The list and each element may be null.
        31 -> courses = TypedFragmentAdapter.obj(true).nullable().list().nullable().fromJson(_reader, customScalarAdapters)
        // Teacher entries are read unbuffered through TeacherAdapter3. This list is separate from
        // the courseTeacherFragment read in the else branch.
        32 -> teachers = TypeAdapterTeachers.obj(false).nullable().list().nullable().fromJson(_reader, customScalarAdapters)
        else -> {
          // The remaining fields are read by the teacher fragment adapter
          _reader.rewind()
          // selectName skips unlisted names, so this runs at the object's end and TeacherAdapter2
          // reads the object again from its start. A listed name that is absent is not read
          // by this loop and stays null.
          _courseTeacherFragment = TeacherAdapter2.fromReader(_reader, customScalarAdapters)
          break
        }
      }
    }
    // typename!! throws NullPointerException when the object has no __typename.
    // Every other listed field may be absent and is passed on as null.
    return LessonRowState(
        typename = typename!!,
        id = id,
        title = title,
        titleDe = titleDe,
        titleEn = titleEn,
        titleEs = titleEs,
        titlePt = titlePt,
        titleFr = titleFr,
        titleIt = titleIt,
        purchasedByUser = purchasedByUser,
        aasmState = aasmState,
        isBasic = isBasic,
        specialization = specialization,
        guidedProject = guidedProject,
        openUntil = openUntil,
        directoryHidden = directoryHidden,
        nonPurchaseable = nonPurchaseable,
        courseLessonsCount = courseLessonsCount,
        availableAudioLanguages = availableAudioLanguages,
        overallVideoDuration = overallVideoDuration,
        startsAt = startsAt,
        cover = cover,
        finalPriceInApp = finalPriceInApp,
        mainCategory = mainCategory,
        url = url,
        votesUpRate = votesUpRate,
        votesUpCount = votesUpCount,
        purchasesCount = purchasesCount,
        coverColor = coverColor,
        language = language,
        userAccess = userAccess,
        courses = courses,
        teachers = teachers,
        courseTeacherFragment = _courseTeacherFragment!!
    )
  }

  /**
   * Writes name/value pairs only, so the caller wraps this adapter with obj() to get the braces.
   * Fields go out in RESPONSE_FIELDS order, and nullable adapters write null as JSON null, so
   * every listed name appears even when its value is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonRowState) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("titleDe")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleDe)
    writer.name("titleEn")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleEn)
    writer.name("titleEs")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleEs)
    writer.name("titlePt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.titlePt)
    writer.name("titleFr")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleFr)
    writer.name("titleIt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.titleIt)
    writer.name("purchasedByUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.purchasedByUser)
    writer.name("aasmState")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.aasmState)
    writer.name("isBasic")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBasic)
    writer.name("specialization")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.specialization)
    writer.name("guidedProject")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.guidedProject)
    writer.name("openUntil")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.openUntil)
    writer.name("directoryHidden")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.directoryHidden)
    writer.name("nonPurchaseable")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.nonPurchaseable)
    writer.name("courseLessonsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.courseLessonsCount)
    writer.name("availableAudioLanguages")
    StringAdapter.wrapFlow().toJson(writer, customScalarAdapters, value.availableAudioLanguages)
    writer.name("overallVideoDuration")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.overallVideoDuration)
    writer.name("startsAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.startsAt)
    writer.name("cover")
    // Uses the same obj(false).nullable() chain as branch 21 of fromJson, so a null cover is
    // written as JSON null.
    ImgproxyCoverAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)
    writer.name("finalPriceInApp")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.finalPriceInApp)
    writer.name("mainCategory")
    // Uses the same chain as branch 23, so only the category id is written.
    IdOnlyAdapter3.obj(false).nullable().toJson(writer, customScalarAdapters, value.mainCategory)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("votesUpRate")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.votesUpRate)
    writer.name("votesUpCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.votesUpCount)
    writer.name("purchasesCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.purchasesCount)
    writer.name("coverColor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.coverColor)
    writer.name("language")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("userAccess")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.userAccess)
    writer.name("courses")
    // Mirrors branch 31 of fromJson: each CourseNode goes through TypedFragmentAdapter, which
    // writes __typename before the course details.
    TypedFragmentAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.courses)
    writer.name("teachers")
    TypeAdapterTeachers.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.teachers)
    // Teacher fragment fields
    val courseTeacherFragment = value.courseTeacherFragment
    // teacherDescriptionMd is not in RESPONSE_FIELDS, so when this output is read back, it is the
    // loop in TeacherAdapter2 that reads it after the rewind; fromJson's own loop reads only the
    // listed fields.
    writer.name("teacherDescriptionMd")
    NullableStringAdapter.toJson(writer, customScalarAdapters, courseTeacherFragment.teacherDescriptionMd)
    writer.name("teacherRole")
    NullableStringAdapter.toJson(writer, customScalarAdapters, courseTeacherFragment.teacherRole)
    writer.name("teacherCover")
    // teacherCover goes through ImgproxyUrlAdapter and teacher through UserProfileAdapter3, each
    // written as a nullable nested object.
    TeacherCoverAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, courseTeacherFragment.teacherCover)
    writer.name("teacher")
    TeacherProfileAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, courseTeacherFragment.teacher)
  }
}

/*
 * Converts one course landing node between Apollo JSON and GetCourseBasicLandingQuery.Node, one
 * field at a time. fromJson walks the names of an object the reader is already inside and matches
 * each name to its position in RESPONSE_NAMES. It keeps the values in local variables until the
 * object has no more known names, then builds the Node. toJson writes the same 49 names in the
 * same order. Scalars use Apollo's nullable scalar adapters, nested objects use other adapters of
 * this package wrapped in obj(false).nullable(), and lists use list helpers. Each field's element
 * adapter is the same on the read and write sides.
 */
package app.graphql3

import app.course.item.SharedHelpers
import app.course3.GetCourseBasicLandingQuery
import app.collections.CollectionAdapters
import app.adapters.ListAdapters
import nullableadapters.NullableAdapters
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

// Reads and writes the course landing node of the basic landing query.
object CourseAdapter5 : Adapter<GetCourseBasicLandingQuery.Node> {
  /**
   * A name's position in this list is its branch number: selectName returns it and the when in
   * fromJson switches on it. Inserting, removing or reordering a name therefore means renumbering
   * every branch after it. For example, "votesUpRate" sits at index 15, the branch that reads a
   * Double. The strings must be the exact JSON keys, because a key that is not in this list never
   * reaches a numbered branch.
   */
  val RESPONSE_NAMES = listOf("id", "title", "purchasedByUser", "aasmState", "isBasic", "specialization", "guidedProject", "openUntil", "courseLessonsCount", "availableAudioLanguages", "overallVideoDuration", "startsAt", "cover", "mainCategory", "url", "votesUpRate", "votesUpCount", "purchasesCount", "language", "courses", "teacherDescriptionMd", "teacherRole", "teacherCover", "teacher", "teachers", "isTopSales", "highlighted", "courseResourcesCount", "courseTasksCount", "courseUnitsCount", "reviews", "reviewsCount", "availableSubtitleLanguages", "availableForPurchaseByUser", "educationalLevel", "areas", "userAccess", "softwares", "shortDescription", "descriptionHtml", "videoItem", "descriptionMd", "whatIsIncludedMd", "whatIsCourseProjectMd", "whoIsThisCourseForMd", "prerequisitesMd", "saleExpirationDate", "saleExpirationDateCountdown", "openForPlusV2Until")

  /**
   * Expects the reader to be positioned inside the node's object already, because nothing here
   * calls beginObject or endObject; the nested adapters below get this from their obj(false)
   * wrapper. The method returns as soon as selectName gives a result that is not an index of
   * RESPONSE_NAMES, and it builds the Node from whatever fields were seen.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.Node {
    // Every field starts as null, so a key missing from the JSON reaches the Node as null. A key
    // that appears twice keeps its last value. List fields are held as List<*>? and are cast to
    // their element types only when the Node is built.
    var id: String? = null; var title: String? = null; var purchasedByUser: Boolean? = null; var aasmState: String? = null; var isBasic: Boolean? = null; var specialization: Boolean? = null; var guidedProject: Boolean? = null; var openUntil: Int? = null; var courseLessonsCount: Int? = null; var availableAudioLanguages: List<*>? = null; var overallVideoDuration: Int? = null; var startsAt: Int? = null; var cover: GetCourseBasicLandingQuery.Cover? = null; var mainCategory: GetCourseBasicLandingQuery.MainCategory? = null; var url: String? = null; var votesUpRate: Double? = null; var votesUpCount: Int? = null; var purchasesCount: Int? = null; var language: String? = null; var courses: List<*>? = null; var teacherDescriptionMd: String? = null; var teacherRole: String? = null; var teacherCover: GetCourseBasicLandingQuery.TeacherCover? = null; var teacher: GetCourseBasicLandingQuery.TeacherBrief? = null; var teachers: List<*>? = null; var isTopSales: Boolean? = null; var highlighted: Boolean? = null; var courseResourcesCount: Int? = null; var courseTasksCount: Int? = null; var courseUnitsCount: Int? = null; var reviews: List<*>? = null; var reviewsCount: Int? = null; var availableSubtitleLanguages: List<*>? = null; var availableForPurchaseByUser: Boolean? = null; var educationalLevel: String? = null; var areas: List<*>? = null; var userAccess: Boolean? = null; var softwares: List<*>? = null; var shortDescription: String? = null; var descriptionHtml: String? = null; var videoItem: GetCourseBasicLandingQuery.VideoItem2? = null; var descriptionMd: String? = null; var whatIsIncludedMd: String? = null; var whatIsCourseProjectMd: String? = null; var whoIsThisCourseForMd: String? = null; var prerequisitesMd: String? = null; var saleExpirationDate: Int? = null; var saleExpirationDateCountdown: Boolean? = null; var openForPlusV2Until: Int? = null

    // The loop has no exit condition of its own; the else branch of the when is its only way out,
    // through return.
    while (true) {
      // Example: for {"title":"Intro","votesUpRate":4.5}, selectName gives 1, then 15, then a
      // non-index. The result has title "Intro", votesUpRate 4.5 and every other field null.
      when (reader.selectName(RESPONSE_NAMES)) {
        // Every scalar branch reads through a Nullable adapter, so a JSON null leaves that field
        // null, the same as a missing key.
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        2 -> purchasedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        3 -> aasmState = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        4 -> isBasic = NullableBooleanAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        5 -> specialization = NullableBooleanAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        6 -> guidedProject = NullableBooleanAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // openUntil, startsAt and saleExpirationDate are read as plain Int? values; no unit
        // conversion is applied anywhere in this adapter.
        7 -> openUntil = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        8 -> courseLessonsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // Each element goes through the non-nullable StringAdapter, while the list itself may be
        // null. The result is cast to List<String>? in the else branch. That cast is unchecked at
        // runtime, so the element type read here must stay String.
        9 -> availableAudioLanguages = ListAdapters.readList(StringAdapter, reader, customScalarAdapters) as List<*>?
        10 -> overallVideoDuration = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        11 -> startsAt = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // obj(false) makes ImageAdapter2 open and close the cover's own JSON object. nullable()
        // turns a JSON null cover into null before any object read is tried. mainCategory,
        // teacherCover, teacher and videoItem follow the same pattern.
        12 -> cover = ImageAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters=customScalarAdapters)
        13 -> mainCategory = IdNameAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters=customScalarAdapters)
        14 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // This is the only Double field. NullableDoubleAdapter reads the number as given, for
        // example 4.5, and no range is checked here.
        15 -> votesUpRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        16 -> votesUpCount = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        17 -> purchasesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        18 -> language = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // Elements go through RefIdAdapter and are cast to
        // List<GetCourseBasicLandingQuery.CourseId>? when the Node is built, so that adapter must
        // produce CourseId values.
        19 -> courses = CollectionAdapters.readList(RefIdAdapter.obj(false), reader, customScalarAdapters) as List<*>?
        20 -> teacherDescriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        21 -> teacherRole = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        22 -> teacherCover = ImgproxyUrlAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters=customScalarAdapters)
        // The single teacher is read with ConfirmedUserAdapter into TeacherBrief. The teachers
        // list at index 24 uses UserProfileAdapter and TeacherDetails, so the two fields have
        // different model types.
        23 -> teacher = ConfirmedUserAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters=customScalarAdapters)
        // The elements are cast to List<GetCourseBasicLandingQuery.TeacherDetails>? at the end,
        // which must match what UserProfileAdapter returns.
        24 -> teachers = CollectionAdapters.readList(UserProfileAdapter.obj(false), reader, customScalarAdapters) as List<*>?
        25 -> isTopSales = NullableBooleanAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        26 -> highlighted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        27 -> courseResourcesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        28 -> courseTasksCount = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        29 -> courseUnitsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // Each review is read by ReviewFragmentAdapter, which fills body, createdAt, voteUp and
        // user, and the list is cast to List<Review2>?.
        30 -> reviews = CollectionAdapters.readList(ReviewFragmentAdapter.obj(false), reader, customScalarAdapters) as List<*>?
        31 -> reviewsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // Read exactly like availableAudioLanguages at index 9: StringAdapter for each element,
        // cast to List<String>? at the end.
        32 -> availableSubtitleLanguages = ListAdapters.readList(StringAdapter, reader, customScalarAdapters) as List<*>?
        33 -> availableForPurchaseByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        34 -> educationalLevel = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // Elements come from IdAdapter and are cast to List<GetCourseBasicLandingQuery.Area2>?
        // when the Node is built.
        35 -> areas = CollectionAdapters.readList(IdAdapter.obj(false), reader, customScalarAdapters) as List<*>?
        36 -> userAccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // Each element is an icon-and-name object read by SoftwareAdapter2, and the list becomes
        // List<Software2>?.
        37 -> softwares = CollectionAdapters.readList(SoftwareAdapter2.obj(false), reader, customScalarAdapters) as List<*>?
        38 -> shortDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        39 -> descriptionHtml = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // Read by VideoAdapter into VideoItem2, with the same nullable object pattern as cover.
        40 -> videoItem = VideoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters=customScalarAdapters)
        41 -> descriptionMd = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        42 -> whatIsIncludedMd = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        43 -> whatIsCourseProjectMd = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        44 -> whoIsThisCourseForMd = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        45 -> prerequisitesMd = NullableStringAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        46 -> saleExpirationDate = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        47 -> saleExpirationDateCountdown = NullableBooleanAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        // This is the last index, 48. A name appended to RESPONSE_NAMES needs a branch numbered 49
        // here. Without one, that index falls to the else branch, which returns the Node while the
        // value is still unread.
        48 -> openForPlusV2Until = NullableIntAdapter.fromJson(reader, customScalarAdapters=customScalarAdapters)
        else -> return GetCourseBasicLandingQuery.Node(id=id, title=title, purchasedByUser=purchasedByUser, aasmState=aasmState, isBasic=isBasic, specialization=specialization, guidedProject=guidedProject, openUntil=openUntil, courseLessonsCount=courseLessonsCount, availableAudioLanguages=availableAudioLanguages as List<String>?, overallVideoDuration=overallVideoDuration, startsAt=startsAt, cover=cover, mainCategory=mainCategory, url=url, votesUpRate=votesUpRate, votesUpCount=votesUpCount, purchasesCount=purchasesCount, language=language, courses=courses as List<GetCourseBasicLandingQuery.CourseId>?, teacherDescriptionMd=teacherDescriptionMd, teacherRole=teacherRole, teacherCover=teacherCover, teacher=teacher, teachers=teachers as List<GetCourseBasicLandingQuery.TeacherDetails>?, isTopSales=isTopSales, highlighted=highlighted, courseResourcesCount=courseResourcesCount, courseTasksCount=courseTasksCount, courseUnitsCount=courseUnitsCount, reviews=reviews as List<GetCourseBasicLandingQuery.Review2>?, reviewsCount=reviewsCount, availableSubtitleLanguages=availableSubtitleLanguages as List<String>?, availableForPurchaseByUser=availableForPurchaseByUser, educationalLevel=educationalLevel, areas=areas as List<GetCourseBasicLandingQuery.Area2>?, userAccess=userAccess, softwares=softwares as List<GetCourseBasicLandingQuery.Software2>?, shortDescription=shortDescription, descriptionHtml=descriptionHtml, videoItem=videoItem, descriptionMd=descriptionMd, whatIsIncludedMd=whatIsIncludedMd, whatIsCourseProjectMd=whatIsCourseProjectMd, whoIsThisCourseForMd=whoIsThisCourseForMd, prerequisitesMd=prerequisitesMd, saleExpirationDate=saleExpirationDate, saleExpirationDateCountdown=saleExpirationDateCountdown, openForPlusV2Until=openForPlusV2Until)
        
      };

    }

  }

  /**
   * Writes all 49 fields in RESPONSE_NAMES order without beginObject or endObject, so the caller
   * must already have opened the object. Null values are written as JSON null rather than left
   * out, so the output always has every key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCourseBasicLandingQuery.Node) {
    // Each string passed to writer.name must match its entry in RESPONSE_NAMES; otherwise fromJson
    // cannot map the key back to its field.
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.id)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.title)

    writer.name("purchasedByUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.purchasedByUser)

    writer.name("aasmState")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.aasmState)

    writer.name("isBasic")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.isBasic)

    writer.name("specialization")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.specialization)

    writer.name("guidedProject")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.guidedProject)

    writer.name("openUntil")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.openUntil)

    writer.name("courseLessonsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.courseLessonsCount)

    writer.name("availableAudioLanguages")
    // The list goes through SharedHelpers.wrapFlow around the same StringAdapter that fromJson
    // uses for each element.
    SharedHelpers.wrapFlow(StringAdapter).toJson(writer, customScalarAdapters=customScalarAdapters, value=value.availableAudioLanguages)

    writer.name("overallVideoDuration")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.overallVideoDuration)

    writer.name("startsAt")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.startsAt)

    writer.name("cover")
    // This pairs with the read side: a null cover becomes JSON null, and otherwise ImageAdapter2
    // writes it inside its own object.
    ImageAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters=customScalarAdapters, value=value.cover)

    writer.name("mainCategory")
    IdNameAdapter.obj(false).nullable().toJson(writer, customScalarAdapters=customScalarAdapters, value=value.mainCategory)

    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.url)

    writer.name("votesUpRate")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.votesUpRate)

    writer.name("votesUpCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.votesUpCount)

    writer.name("purchasesCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.purchasesCount)

    writer.name("language")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.language)

    writer.name("courses")
    // NullableAdapters.listAdapter wraps RefIdAdapter, the same element adapter used for reading
    // courses.
    NullableAdapters.listAdapter(RefIdAdapter.obj(false)).toJson(writer, customScalarAdapters=customScalarAdapters, value=value.courses)

    writer.name("teacherDescriptionMd")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.teacherDescriptionMd)

    writer.name("teacherRole")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.teacherRole)

    writer.name("teacherCover")
    ImgproxyUrlAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters=customScalarAdapters, value=value.teacherCover)

    writer.name("teacher")
    // The teacher is written with ConfirmedUserAdapter, matching branch 23 of fromJson.
    ConfirmedUserAdapter.obj(false).nullable().toJson(writer, customScalarAdapters=customScalarAdapters, value=value.teacher)

    writer.name("teachers")
    // The teachers list is written with UserProfileAdapter, matching branch 24 of fromJson.
    NullableAdapters.listAdapter(UserProfileAdapter.obj(false)).toJson(writer, customScalarAdapters=customScalarAdapters, value=value.teachers)

    writer.name("isTopSales")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.isTopSales)

    writer.name("highlighted")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.highlighted)

    writer.name("courseResourcesCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.courseResourcesCount)

    writer.name("courseTasksCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.courseTasksCount)

    writer.name("courseUnitsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.courseUnitsCount)

    writer.name("reviews")
    // Reviews are written element by element with ReviewFragmentAdapter, the adapter that reads
    // them.
    NullableAdapters.listAdapter(ReviewFragmentAdapter.obj(false)).toJson(writer, customScalarAdapters=customScalarAdapters, value=value.reviews)

    writer.name("reviewsCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.reviewsCount)

    writer.name("availableSubtitleLanguages")
    // Uses the same wrapFlow helper and StringAdapter as availableAudioLanguages.
    SharedHelpers.wrapFlow(StringAdapter).toJson(writer, customScalarAdapters=customScalarAdapters, value=value.availableSubtitleLanguages)

    writer.name("availableForPurchaseByUser")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.availableForPurchaseByUser)

    writer.name("educationalLevel")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.educationalLevel)

    writer.name("areas")
    // Areas are written with IdAdapter, the same adapter as on the read side.
    NullableAdapters.listAdapter(IdAdapter.obj(false)).toJson(writer, customScalarAdapters=customScalarAdapters, value=value.areas)

    writer.name("userAccess")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.userAccess)

    writer.name("softwares")
    // Each software entry is written by SoftwareAdapter2, which writes its icon and name.
    NullableAdapters.listAdapter(SoftwareAdapter2.obj(false)).toJson(writer, customScalarAdapters=customScalarAdapters, value=value.softwares)

    writer.name("shortDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.shortDescription)

    writer.name("descriptionHtml")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.descriptionHtml)

    writer.name("videoItem")
    // videoItem is written as JSON null or as a VideoAdapter object, the same pairing as cover.
    VideoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters=customScalarAdapters, value=value.videoItem)

    writer.name("descriptionMd")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.descriptionMd)

    writer.name("whatIsIncludedMd")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.whatIsIncludedMd)

    writer.name("whatIsCourseProjectMd")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.whatIsCourseProjectMd)

    writer.name("whoIsThisCourseForMd")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.whoIsThisCourseForMd)

    writer.name("prerequisitesMd")
    NullableStringAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.prerequisitesMd)

    writer.name("saleExpirationDate")
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.saleExpirationDate)

    writer.name("saleExpirationDateCountdown")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.saleExpirationDateCountdown)

    writer.name("openForPlusV2Until")
    // This is the last name written and matches the end of RESPONSE_NAMES. A field added to the
    // model needs a pair of lines here as well as a name and a branch on the read side.
    NullableIntAdapter.toJson(writer, customScalarAdapters=customScalarAdapters, value=value.openForPlusV2Until)

  }

}

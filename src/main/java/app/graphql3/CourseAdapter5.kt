package app.graphql3

import app.course.item.SharedHelpers
import app.course3.GetCourseBasicLandingQuery
import app.graphql.collections.CollectionAdapters
import app.graphql.lists.ListAdapters
import app.graphql.nullable.NullableAdapters

// Reads and writes the course landing node of the basic landing query.
object CourseAdapter5 : P3.a_2<GetCourseBasicLandingQuery.Node> {
  /**
   * A name's position in this list is its field index. reader.I0 returns indexes that the when in
   * a matches by number, so 0 is "id" and 48 is "openForPlusV2Until". Inserting or reordering a
   * name shifts every later field into the wrong variable unless the branches are renumbered. b
   * writes the fields in this same order, so keep it in step too.
   */
  val RESPONSE_NAMES = listOf("id", "title", "purchasedByUser", "aasmState", "isBasic", "specialization", "guidedProject", "openUntil", "courseLessonsCount", "availableAudioLanguages", "overallVideoDuration", "startsAt", "cover", "mainCategory", "url", "votesUpRate", "votesUpCount", "purchasesCount", "language", "courses", "teacherDescriptionMd", "teacherRole", "teacherCover", "teacher", "teachers", "isTopSales", "highlighted", "courseResourcesCount", "courseTasksCount", "courseUnitsCount", "reviews", "reviewsCount", "availableSubtitleLanguages", "availableForPurchaseByUser", "educationalLevel", "areas", "userAccess", "softwares", "shortDescription", "descriptionHtml", "videoItem", "descriptionMd", "whatIsIncludedMd", "whatIsCourseProjectMd", "whoIsThisCourseForMd", "prerequisitesMd", "saleExpirationDate", "saleExpirationDateCountdown", "openForPlusV2Until")

  /**
   * Builds a node from whatever fields the reader offers, in any order. A field that never appears
   * reaches the node as null. If a name repeats, the later value wins, because each branch simply
   * reassigns its variable.
   */
  override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): GetCourseBasicLandingQuery.Node {
    // All 49 locals start null and stay nullable, so a missing field never fails the read. None of
    // them is checked before the node is built.
    var id: String? = null; var title: String? = null; var purchasedByUser: Boolean? = null; var aasmState: String? = null; var isBasic: Boolean? = null; var specialization: Boolean? = null; var guidedProject: Boolean? = null; var openUntil: Int? = null; var courseLessonsCount: Int? = null; var availableAudioLanguages: List<*>? = null; var overallVideoDuration: Int? = null; var startsAt: Int? = null; var cover: GetCourseBasicLandingQuery.Cover? = null; var mainCategory: GetCourseBasicLandingQuery.MainCategory? = null; var url: String? = null; var votesUpRate: Double? = null; var votesUpCount: Int? = null; var purchasesCount: Int? = null; var language: String? = null; var courses: List<*>? = null; var teacherDescriptionMd: String? = null; var teacherRole: String? = null; var teacherCover: GetCourseBasicLandingQuery.TeacherCover? = null; var teacher: GetCourseBasicLandingQuery.TeacherBrief? = null; var teachers: List<*>? = null; var isTopSales: Boolean? = null; var highlighted: Boolean? = null; var courseResourcesCount: Int? = null; var courseTasksCount: Int? = null; var courseUnitsCount: Int? = null; var reviews: List<*>? = null; var reviewsCount: Int? = null; var availableSubtitleLanguages: List<*>? = null; var availableForPurchaseByUser: Boolean? = null; var educationalLevel: String? = null; var areas: List<*>? = null; var userAccess: Boolean? = null; var softwares: List<*>? = null; var shortDescription: String? = null; var descriptionHtml: String? = null; var videoItem: GetCourseBasicLandingQuery.VideoItem2? = null; var descriptionMd: String? = null; var whatIsIncludedMd: String? = null; var whatIsCourseProjectMd: String? = null; var whoIsThisCourseForMd: String? = null; var prerequisitesMd: String? = null; var saleExpirationDate: Int? = null; var saleExpirationDateCountdown: Boolean? = null; var openForPlusV2Until: Int? = null

    // The loop has no exit of its own. Only the else branch leaves it, by returning the finished
    // node.
    while (true) {
      // The returned index picks the branch. Any value outside 0..48 ends the read and builds the
      // node from what has been collected so far.
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        1 -> title = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        2 -> purchasedByUser = P3.c_2.h.a(reader, customScalarAdapters=customScalarAdapters)
        3 -> aasmState = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        4 -> isBasic = P3.c_2.h.a(reader, customScalarAdapters=customScalarAdapters)
        5 -> specialization = P3.c_2.h.a(reader, customScalarAdapters=customScalarAdapters)
        6 -> guidedProject = P3.c_2.h.a(reader, customScalarAdapters=customScalarAdapters)
        7 -> openUntil = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        8 -> courseLessonsCount = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        // The cast checks only that the result is a List or null. Element types are not checked
        // here, so a wrong element type shows up only where the list is used.
        9 -> availableAudioLanguages = ListAdapters.readList(P3.c_2.a, reader, customScalarAdapters) as List<*>?
        10 -> overallVideoDuration = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        11 -> startsAt = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        // Nested objects are read through their own adapters with the same customScalarAdapters.
        // Custom scalars inside them therefore resolve the same way as at this level.
        12 -> cover = P3.c_2.a(P3.c_2.b(ImageAdapter2, false)).a(reader, customScalarAdapters=customScalarAdapters)
        13 -> mainCategory = P3.c_2.a(P3.c_2.b(IdNameAdapter, false)).a(reader, customScalarAdapters=customScalarAdapters)
        14 -> url = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        15 -> votesUpRate = P3.c_2.f.a(reader, customScalarAdapters=customScalarAdapters)
        16 -> votesUpCount = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        17 -> purchasesCount = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        18 -> language = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        // Same unchecked cast as availableAudioLanguages. courses, teachers, reviews, areas and
        // softwares all get only a List-or-null check.
        19 -> courses = CollectionAdapters.readList(P3.c_2.b(RefIdAdapter, false), reader, customScalarAdapters) as List<*>?
        20 -> teacherDescriptionMd = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        21 -> teacherRole = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        22 -> teacherCover = P3.c_2.a(P3.c_2.b(ImgproxyUrlAdapter2, false)).a(reader, customScalarAdapters=customScalarAdapters)
        23 -> teacher = P3.c_2.a(P3.c_2.b(ConfirmedUserAdapter, false)).a(reader, customScalarAdapters=customScalarAdapters)
        24 -> teachers = CollectionAdapters.readList(P3.c_2.b(UserProfileAdapter, false), reader, customScalarAdapters) as List<*>?
        25 -> isTopSales = P3.c_2.h.a(reader, customScalarAdapters=customScalarAdapters)
        26 -> highlighted = P3.c_2.h.a(reader, customScalarAdapters=customScalarAdapters)
        27 -> courseResourcesCount = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        28 -> courseTasksCount = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        29 -> courseUnitsCount = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        30 -> reviews = CollectionAdapters.readList(P3.c_2.b(ReviewFragmentAdapter, false), reader, customScalarAdapters) as List<*>?
        31 -> reviewsCount = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        32 -> availableSubtitleLanguages = ListAdapters.readList(P3.c_2.a, reader, customScalarAdapters) as List<*>?
        33 -> availableForPurchaseByUser = P3.c_2.h.a(reader, customScalarAdapters=customScalarAdapters)
        34 -> educationalLevel = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        35 -> areas = CollectionAdapters.readList(P3.c_2.b(IdAdapter, false), reader, customScalarAdapters) as List<*>?
        36 -> userAccess = P3.c_2.h.a(reader, customScalarAdapters=customScalarAdapters)
        37 -> softwares = CollectionAdapters.readList(P3.c_2.b(SoftwareAdapter2, false), reader, customScalarAdapters) as List<*>?
        38 -> shortDescription = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        39 -> descriptionHtml = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        40 -> videoItem = P3.c_2.a(P3.c_2.b(VideoAdapter, false)).a(reader, customScalarAdapters=customScalarAdapters)
        41 -> descriptionMd = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        42 -> whatIsIncludedMd = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        43 -> whatIsCourseProjectMd = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        44 -> whoIsThisCourseForMd = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        45 -> prerequisitesMd = P3.c_2.e.a(reader, customScalarAdapters=customScalarAdapters)
        46 -> saleExpirationDate = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        47 -> saleExpirationDateCountdown = P3.c_2.h.a(reader, customScalarAdapters=customScalarAdapters)
        48 -> openForPlusV2Until = P3.c_2.g.a(reader, customScalarAdapters=customScalarAdapters)
        else -> return GetCourseBasicLandingQuery.Node(id=id, title=title, purchasedByUser=purchasedByUser, aasmState=aasmState, isBasic=isBasic, specialization=specialization, guidedProject=guidedProject, openUntil=openUntil, courseLessonsCount=courseLessonsCount, availableAudioLanguages=availableAudioLanguages, overallVideoDuration=overallVideoDuration, startsAt=startsAt, cover=cover, mainCategory=mainCategory, url=url, votesUpRate=votesUpRate, votesUpCount=votesUpCount, purchasesCount=purchasesCount, language=language, courses=courses, teacherDescriptionMd=teacherDescriptionMd, teacherRole=teacherRole, teacherCover=teacherCover, teacher=teacher, teachers=teachers, isTopSales=isTopSales, highlighted=highlighted, courseResourcesCount=courseResourcesCount, courseTasksCount=courseTasksCount, courseUnitsCount=courseUnitsCount, reviews=reviews, reviewsCount=reviewsCount, availableSubtitleLanguages=availableSubtitleLanguages, availableForPurchaseByUser=availableForPurchaseByUser, educationalLevel=educationalLevel, areas=areas, userAccess=userAccess, softwares=softwares, shortDescription=shortDescription, descriptionHtml=descriptionHtml, videoItem=videoItem, descriptionMd=descriptionMd, whatIsIncludedMd=whatIsIncludedMd, whatIsCourseProjectMd=whatIsCourseProjectMd, whoIsThisCourseForMd=whoIsThisCourseForMd, prerequisitesMd=prerequisitesMd, saleExpirationDate=saleExpirationDate, saleExpirationDateCountdown=saleExpirationDateCountdown, openForPlusV2Until=openForPlusV2Until)
        
      };

    }

  }

  /**
   * Writes every field, null or not, in the same order as RESPONSE_NAMES. The output therefore
   * always carries all 49 names, each immediately followed by its value.
   */
  override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: GetCourseBasicLandingQuery.Node) {
    // Each name must be written right before its value. A value with no name in front, or two
    // names in a row, would pair the wrong name with a value.
    writer.V0("id")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.id)

    writer.V0("title")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.title)

    writer.V0("purchasedByUser")
    P3.c_2.h.b(writer, customScalarAdapters=customScalarAdapters, value=value.purchasedByUser)

    writer.V0("aasmState")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.aasmState)

    writer.V0("isBasic")
    P3.c_2.h.b(writer, customScalarAdapters=customScalarAdapters, value=value.isBasic)

    writer.V0("specialization")
    P3.c_2.h.b(writer, customScalarAdapters=customScalarAdapters, value=value.specialization)

    writer.V0("guidedProject")
    P3.c_2.h.b(writer, customScalarAdapters=customScalarAdapters, value=value.guidedProject)

    writer.V0("openUntil")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.openUntil)

    writer.V0("courseLessonsCount")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.courseLessonsCount)

    writer.V0("availableAudioLanguages")
    SharedHelpers.wrapFlow(P3.c_2.a).b(writer, customScalarAdapters=customScalarAdapters, value=value.availableAudioLanguages)

    writer.V0("overallVideoDuration")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.overallVideoDuration)

    writer.V0("startsAt")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.startsAt)

    writer.V0("cover")
    P3.c_2.a(P3.c_2.b(ImageAdapter2, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.cover)

    writer.V0("mainCategory")
    P3.c_2.a(P3.c_2.b(IdNameAdapter, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.mainCategory)

    writer.V0("url")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.url)

    writer.V0("votesUpRate")
    P3.c_2.f.b(writer, customScalarAdapters=customScalarAdapters, value=value.votesUpRate)

    writer.V0("votesUpCount")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.votesUpCount)

    writer.V0("purchasesCount")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.purchasesCount)

    writer.V0("language")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.language)

    writer.V0("courses")
    NullableAdapters.listAdapter(P3.c_2.b(RefIdAdapter, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.courses)

    writer.V0("teacherDescriptionMd")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.teacherDescriptionMd)

    writer.V0("teacherRole")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.teacherRole)

    writer.V0("teacherCover")
    P3.c_2.a(P3.c_2.b(ImgproxyUrlAdapter2, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.teacherCover)

    writer.V0("teacher")
    P3.c_2.a(P3.c_2.b(ConfirmedUserAdapter, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.teacher)

    writer.V0("teachers")
    NullableAdapters.listAdapter(P3.c_2.b(UserProfileAdapter, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.teachers)

    writer.V0("isTopSales")
    P3.c_2.h.b(writer, customScalarAdapters=customScalarAdapters, value=value.isTopSales)

    writer.V0("highlighted")
    P3.c_2.h.b(writer, customScalarAdapters=customScalarAdapters, value=value.highlighted)

    writer.V0("courseResourcesCount")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.courseResourcesCount)

    writer.V0("courseTasksCount")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.courseTasksCount)

    writer.V0("courseUnitsCount")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.courseUnitsCount)

    writer.V0("reviews")
    NullableAdapters.listAdapter(P3.c_2.b(ReviewFragmentAdapter, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.reviews)

    writer.V0("reviewsCount")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.reviewsCount)

    writer.V0("availableSubtitleLanguages")
    SharedHelpers.wrapFlow(P3.c_2.a).b(writer, customScalarAdapters=customScalarAdapters, value=value.availableSubtitleLanguages)

    writer.V0("availableForPurchaseByUser")
    P3.c_2.h.b(writer, customScalarAdapters=customScalarAdapters, value=value.availableForPurchaseByUser)

    writer.V0("educationalLevel")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.educationalLevel)

    writer.V0("areas")
    NullableAdapters.listAdapter(P3.c_2.b(IdAdapter, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.areas)

    writer.V0("userAccess")
    P3.c_2.h.b(writer, customScalarAdapters=customScalarAdapters, value=value.userAccess)

    writer.V0("softwares")
    NullableAdapters.listAdapter(P3.c_2.b(SoftwareAdapter2, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.softwares)

    writer.V0("shortDescription")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.shortDescription)

    writer.V0("descriptionHtml")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.descriptionHtml)

    writer.V0("videoItem")
    P3.c_2.a(P3.c_2.b(VideoAdapter, false)).b(writer, customScalarAdapters=customScalarAdapters, value=value.videoItem)

    writer.V0("descriptionMd")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.descriptionMd)

    writer.V0("whatIsIncludedMd")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.whatIsIncludedMd)

    writer.V0("whatIsCourseProjectMd")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.whatIsCourseProjectMd)

    writer.V0("whoIsThisCourseForMd")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.whoIsThisCourseForMd)

    writer.V0("prerequisitesMd")
    P3.c_2.e.b(writer, customScalarAdapters=customScalarAdapters, value=value.prerequisitesMd)

    writer.V0("saleExpirationDate")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.saleExpirationDate)

    writer.V0("saleExpirationDateCountdown")
    P3.c_2.h.b(writer, customScalarAdapters=customScalarAdapters, value=value.saleExpirationDateCountdown)

    // Last field. Adding a field means three changes: a new name at the end of RESPONSE_NAMES, a
    // new branch 49 in a, and a new name and value pair here.
    writer.V0("openForPlusV2Until")
    P3.c_2.g.b(writer, customScalarAdapters=customScalarAdapters, value=value.openForPlusV2Until)

  }

}

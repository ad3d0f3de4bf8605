package app.course.mapper3

import app.course2.BasicCourseWithoutChild
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Teacher

/*
 * The filtered-course query's course under the names CoursesPaginatedMapper reads: the category is
 * the main category, students are the purchases and the score is the votes-up rate. Fields the
 * query does not select (job titles, permalink, sale end, plus flags) are null.
 */

val BasicCourseWithoutChild.category: BasicCourseWithoutChild.MainCategory?
    get() = mainCategory

val BasicCourseWithoutChild.studentsCount: Int?
    get() = purchasesCount

val BasicCourseWithoutChild.score: Double?
    get() = votesUpRate

val BasicCourseWithoutChild.includedInPlus: Boolean?
    get() = null

val BasicCourseWithoutChild.saleEndsAt: Int?
    get() = null

val BasicCourseWithoutChild.hiddenForPlus: Boolean?
    get() = null

/** The audio languages, as the mapper reads the list. */
val List<String>.languages: List<String>
    get() = this

val BasicCourseWithoutChild.Teacher.jobTitles: List<String>?
    get() = null

val BasicCourseWithoutChild.Teacher.avatarUrl: String?
    get() = avatarImgproxyUrl?.firstOrNull()

val BasicCourseWithoutChild.Teacher.permalink: String?
    get() = null

/**
 * A course under CoursesPaginatedMapper's names: the cover is its first image, the main audio
 * language the only audio language and saleEndsAt the sale's end. studentsCount, includedInPlus,
 * score, publishedAt and hiddenForPlus have no field in Course and are not kept.
 */
@Suppress("UNUSED_PARAMETER")
fun Course(
    id: Int,
    title: String?,
    cover: BasicCourseWithoutChild.Cover?,
    isBasic: Boolean?,
    mainCategoryId: Int,
    categories: List<Category>?,
    studentsCount: Int?,
    includedInPlus: Boolean?,
    nonPurchaseable: Boolean?,
    courseLessonsCount: Int?,
    overallVideoDuration: Int?,
    mainAudioLanguage: String?,
    score: Double?,
    votesUpRate: Double?,
    votesUpCount: Int?,
    purchasesCount: Int?,
    coverColor: String?,
    publishedAt: Int,
    language: String?,
    teacher: Teacher?,
    startsAt: Int?,
    teachers: List<Teacher>?,
    saleEndsAt: Int?,
    directoryHidden: Boolean,
    hiddenForPlus: Boolean
): Course = Course(
    id = id,
    title = title,
    cover = cover?.imgproxyUrl?.firstOrNull(),
    isBasic = isBasic,
    mainCategory = mainCategoryId,
    categories = categories,
    nonPurchaseable = nonPurchaseable,
    courseLessonsCount = courseLessonsCount,
    overallVideoDuration = overallVideoDuration,
    availableAudioLanguages = listOfNotNull(mainAudioLanguage),
    votesUpRate = votesUpRate,
    votesUpCount = votesUpCount,
    purchasesCount = purchasesCount,
    colorPlaceHolder = coverColor,
    language = language,
    teacher = teacher,
    startsAt = startsAt,
    teachers = teachers,
    saleExpirationDate = saleEndsAt,
    directoryHidden = directoryHidden
)

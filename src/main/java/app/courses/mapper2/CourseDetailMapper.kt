package app.courses.mapper2

import com.apollographql.apollo3.api.ApolloResponse
import app.conversion.PriceConverter
import app.course.mapping.orFalse
import app.course3.GetCourseDetailQuery
import app.util.orZero
import org.dalririx.courses_core.domain.entities.Area
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseDescription
import org.dalririx.courses_core.domain.entities.Review
import org.dalririx.courses_core.domain.entities.Software
import org.dalririx.courses_core.domain.entities.Teacher
import org.dalririx.courses_core.domain.entities.User

/**
 * Maps a course-detail query response to one Course, taking every field from the first course node
 * only.
 */
class CourseDetailMapper(
    val owner: CourseApiImpl? = null,
) : (ApolloResponse<GetCourseDetailQuery.Data>) -> Course {

    override fun invoke(apiResponse: ApolloResponse<GetCourseDetailQuery.Data>): Course {
        // Fails before any mapping when a() returns true or no course is present, so callers get
        // an exception and never a partly filled Course.
        if (apiResponse.hasErrors() || apiResponse.data?.course == null) {
            throw RuntimeException("getCourseDetail query failed")
        }

        // The plain let always runs, and the inner node?.let returns from invoke. An empty or null
        // nodes list, or a null first node, falls through to the throw at the end. Nodes after the
        // first are ignored.
        apiResponse.data?.course?.nodes?.firstOrNull().let { node ->
            node?.let {
                // Nullable counts and flags fall back through orZero and orFalse, while captions
                // and level default to an empty list and an empty string. Teacher and
                // CourseDescription are always built, so missing source data gives objects with
                // null fields rather than null objects. Avatars take only the first imgproxy URL.
                // A co-teacher's missing avatar becomes an empty string, while the main teacher's
                // stays null.
                return Course(
                    id = node.nodeId?.toInt().orZero(),
                    title = node.title,
                    descriptionHtml = node.descriptionMd,
                    language = node.language,
                    availableForPurchase = node.availableForPurchaseByUser.orFalse(),
                    premium = node.isBasic.orFalse(),
                    isFavorite = node.favoritedByUser.orFalse(),
                    isTopSale = node.highlighted,
                    startDate = node.startsAt,
                    lessonsCount = node.courseLessonsCount.orZero(),
                    active = node.purchasedByUser.orFalse(),
                    rating = PriceConverter.toDouble(node.votesUpRate),
                    totalVotes = node.votesUpCount.orZero(),
                    totalPurchases = node.purchasesCount.orZero(),
                    courses = node.courses?.map { coursesSummary ->
                        Course(id = coursesSummary.courseRefId?.toInt().orZero())
                    },
                    reviews = node.reviews?.map { review ->
                        Review(
                            reviewDescription = review.body,
                            reviewDate = review.createdAt,
                            reviewer = User(
                                avatarUrl = review.user?.avatarImgproxyUrl?.firstOrNull(),
                                name = review.user?.fullNameOrPermalink,
                                userId = review.user?.userId
                            ),
                            rating = review.voteUp
                        )
                    },
                    duration = node.overallVideoDuration,
                    resourcesCount = node.courseResourcesCount.orZero(),
                    captions = node.availableSubtitleLanguages ?: listOf(),
                    level = node.educationalLevel ?: "",
                    urlWeb = node.url.toString(),
                    softwares = node.softwares?.map { software ->
                        Software(
                            name = software.name,
                            icon = software.icon?.s100x100,
                        )
                    },
                    areas = node.areas?.map { area ->
                        Area(
                            id = area.areaId?.toInt()
                        )
                    },
                    description = CourseDescription(
                        htmlContent = node.descriptionHtml,
                        summary = node.summary,
                        requirements = node.requirements,
                        audience = node.audience,
                    ),
                    tasksCount = node.courseTasksCount.orZero(),
                    reviewsCount = node.reviewsCount.orZero(),
                    teacher = Teacher(
                        id = node.teacher?.teacherId,
                        summary = node.teacher?.aboutMe,
                        avatarUrl = node.teacher?.avatarImgproxyUrl?.firstOrNull(),
                        name = node.teacher?.fullNameOrPermalink,
                        userId = node.teacher?.userId,
                    ),
                    teacherRole = node.teacherRole,
                    coTeachers = node.teachers?.map { teachersSummary ->
                        Teacher(
                            userId = teachersSummary.summaryId,
                            avatarUrl = teachersSummary.summaryAvatarImgproxyUrl?.firstOrNull().orEmpty(),
                            name = teachersSummary.summaryFullNameOrPermalink,
                            summary = teachersSummary.descriptionMd,
                        )
                    },
                    isNew = node.isNew
                )
            }
        }

        // Reached only when the course passed the check above but yielded no first node.
        throw RuntimeException("Error mapping courses detail")
    }

    /** The form the landing's API calls: maps [apiResponse] as [invoke] does. */
    fun map(apiResponse: ApolloResponse<GetCourseDetailQuery.Data>): Course = invoke(apiResponse)
}

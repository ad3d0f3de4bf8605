/*
 * Turns a GraphQL course-detail response into one Course entity, built from the first node of the
 * returned course collection. invoke first rejects responses that carry errors or lack a course,
 * then copies scalar fields, reviews, software, areas, teachers and description text into domain
 * objects. map is an alias of invoke for callers that prefer a named method. Nothing is stored
 * between calls, so one instance can map any number of responses.
 */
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
 * Implements the function type, so an instance can be passed wherever a response-to-Course
 * function is expected, or called directly as mapper(response).
 */
class CourseDetailMapper(
    val owner: CourseApiImpl? = null,
) : (ApolloResponse<GetCourseDetailQuery.Data>) -> Course {

    override fun invoke(apiResponse: ApolloResponse<GetCourseDetailQuery.Data>): Course {
        // A response with errors fails here even when data is present, and a missing course also
        // fails before any field is read.
        if (apiResponse.hasErrors() || apiResponse.data?.course == null) {
            throw RuntimeException("getCourseDetail query failed")
        }

        // The outer let always runs; only the inner node?.let returns, so a null nodes list or an
        // empty one, where firstOrNull gives null, falls through to the throw at the end.
        apiResponse.data?.course?.nodes?.firstOrNull().let { node ->
            node?.let {
                // Nested lists (aldaRen, reviews, software, area, teachers) stay null when the
                // node has no such list, while availableSubtitleLanguages and educationalLevel get
                // non-null defaults. aldaRen entries carry only the id. Avatars take the first
                // image URL: an empty list gives null for the main teacher but an empty string,
                // via orEmpty, for each entry in teachers. Nodes after the first are ignored.
                return Course(
                    id = node.id?.toInt().orZero(),
                    title = node.title,
                    language = node.language,
                    availableForPurchaseByUser = node.availableForPurchaseByUser.orFalse(),
                    isBasic = node.isBasic.orFalse(),
                    isHighlighted = node.highlighted,
                    isTopSales = node.isTopSales,
                    startsAt = node.startsAt,
                    courseLessonsCount = node.courseLessonsCount.orZero(),
                    purchasedByUser = node.purchasedByUser.orFalse(),
                    votesUpRate = PriceConverter.toDouble(node.votesUpRate),
                    votesUpCount = node.votesUpCount.orZero(),
                    purchasesCount = node.purchasesCount.orZero(),
                    aldaRen = node.courses?.map { coursesSummary ->
                        Course(id = coursesSummary.id?.toInt().orZero())
                    },
                    reviews = node.reviews?.map { review ->
                        Review(
                            body = review.body,
                            createdAt = review.createdAt,
                            user = User(
                                avatarUrl = review.user?.avatarImgproxyUrl?.firstOrNull(),
                                fullNameOrPermalink = review.user?.fullNameOrPermalink,
                                id = review.user?.id
                            ),
                            voteUp = review.voteUp
                        )
                    },
                    overallVideoDuration = node.overallVideoDuration,
                    courseResourcesCount = node.courseResourcesCount.orZero(),
                    availableSubtitleLanguages = node.availableSubtitleLanguages ?: listOf(),
                    educationalLevel = node.educationalLevel ?: "",
                    url = node.url.toString(),
                    software = node.softwares?.map { software ->
                        Software(
                            name = software.name,
                            icon = software.icon?.s100x100,
                        )
                    },
                    area = node.areas?.map { area ->
                        Area(
                            id = area.id?.toInt()
                        )
                    },
                    courseDescription = CourseDescription(
                        descriptionHtml = node.descriptionHtml,
                        shortDescription = node.shortDescription,
                        prerequisitesMd = node.prerequisitesMd,
                        descriptionMd = node.descriptionMd,
                    ),
                    courseTasksCount = node.courseTasksCount.orZero(),
                    reviewsCount = node.reviewsCount.orZero(),
                    teacher = Teacher(
                        id = node.teacher?.id,
                        aboutMe = node.teacher?.aboutMe,
                        avatar = node.teacher?.avatarImgproxyUrl?.firstOrNull(),
                        fullNameOrPermalink = node.teacher?.fullNameOrPermalink,
                        confirmedAt = node.teacher?.confirmedAt,
                    ),
                    teacherRole = node.teacherRole,
                    teachers = node.teachers?.map { teachersSummary ->
                        Teacher(
                            id = teachersSummary.id,
                            avatar = teachersSummary.avatarImgproxyUrl?.firstOrNull().orEmpty(),
                            fullNameOrPermalink = teachersSummary.fullNameOrPermalink,
                            aboutMe = teachersSummary.descriptionMd,
                        )
                    },
                )
            }
        }

        // Reached only when the course has no first node; the message differs from the
        // query-failure one above, so the two cases can be told apart.
        throw RuntimeException("Error mapping courses detail")
    }

    /** The form the landing's API calls: maps [apiResponse] as [invoke] does. */
    fun map(apiResponse: ApolloResponse<GetCourseDetailQuery.Data>): Course = invoke(apiResponse)
}

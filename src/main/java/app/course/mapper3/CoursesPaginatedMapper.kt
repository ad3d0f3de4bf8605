/*
 * Turns one page of filtered courses into a CoursesPaginatedResponse. Each node becomes a flat
 * Course built directly from its basicCourseWithoutChild fragment, and the page's cursors and
 * flags become a PageInfo. Sale end times go through a mapper reached from the owner repository. A
 * response with errors fails before any node is read.
 */
package app.course.mapper3

import app.course.mapping.CommonUtils
import app.courses4.GetCoursesByFilterQuery
import app.paging.PageInfo
import app.util.unboxOrZero
import com.apollographql.apollo3.api.ApolloResponse
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import org.dalririx.courses_core.domain.entities.Teacher

class CoursesPaginatedMapper(
    private val owner: ApolloCourseRepository
) : (ApolloResponse<GetCoursesByFilterQuery.Data>) -> CoursesPaginatedResponse {
    override fun invoke(response: ApolloResponse<GetCoursesByFilterQuery.Data>): CoursesPaginatedResponse {
        // Unlike the other mappers in this package, the thrown exception carries no message, so
        // the GraphQL error text is not passed on.
        if (response.hasErrors()) throw RuntimeException()
        val mapper = owner.paginatedCourseToDomainMapper
        val courses = response.data?.courses
        // A missing course list maps to an empty list of courses, still paired with a PageInfo.
        val nodes = courses?.nodes ?: emptyList()
        val pageInfo = courses?.pageInfo
        val mapCoursesPaginatedResponse = nodes.map { node ->
            val basicCourseWithoutChild = node?.basicCourseWithoutChild
            // The nested mapper is looked up again for every node rather than once per page.
            val courseMapper = mapper.courseWithoutChildFromApolloMapper
            val id = basicCourseWithoutChild?.id?.toInt().unboxOrZero()
            val categoryId = basicCourseWithoutChild?.category?.id?.toInt().unboxOrZero()
            // The single category keeps the raw nullable id and an empty name, while
            // mainCategoryId above goes through unboxOrZero.
            val categories = listOf(Category(basicCourseWithoutChild?.category?.id?.toInt(), ""))
            // Only the first available audio language is kept as the main one.
            val audioLanguage = basicCourseWithoutChild?.availableAudioLanguages?.languages?.firstOrNull()
            val teacher = Teacher(
                basicCourseWithoutChild?.teacher?.fullNameOrPermalink,
                occupation = basicCourseWithoutChild?.teacher?.jobTitles?.firstOrNull(),
                avatar = basicCourseWithoutChild?.teacher?.avatarUrl,
                permalink = basicCourseWithoutChild?.teacher?.permalink
            )
            val publishedAt = basicCourseWithoutChild?.publishedAt.unboxOrZero()
            val saleEndsAt = courseMapper.futureTimestampOrNullMapper.map(basicCourseWithoutChild?.saleEndsAt)
            val directoryHidden = CommonUtils.orFalse(basicCourseWithoutChild?.directoryHidden)
            val hiddenForPlus = CommonUtils.orFalse(basicCourseWithoutChild?.hiddenForPlus)
            // teachers is a one-element list holding a second Teacher built from the same fields
            // as teacher.
            val teachers = listOf(
                Teacher(
                    basicCourseWithoutChild?.teacher?.fullNameOrPermalink,
                    occupation = basicCourseWithoutChild?.teacher?.jobTitles?.firstOrNull(),
                    avatar = basicCourseWithoutChild?.teacher?.avatarUrl,
                    permalink = basicCourseWithoutChild?.teacher?.permalink
                )
            )
            Course(
                id = id,
                title = basicCourseWithoutChild?.title,
                cover = basicCourseWithoutChild?.cover,
                isBasic = basicCourseWithoutChild?.isBasic,
                mainCategoryId = categoryId,
                categories = categories,
                studentsCount = basicCourseWithoutChild?.studentsCount,
                includedInPlus = basicCourseWithoutChild?.includedInPlus,
                nonPurchaseable = basicCourseWithoutChild?.nonPurchaseable,
                courseLessonsCount = basicCourseWithoutChild?.courseLessonsCount,
                overallVideoDuration = basicCourseWithoutChild?.overallVideoDuration,
                mainAudioLanguage = audioLanguage,
                score = basicCourseWithoutChild?.score,
                votesUpRate = basicCourseWithoutChild?.votesUpRate,
                votesUpCount = basicCourseWithoutChild?.votesUpCount,
                purchasesCount = basicCourseWithoutChild?.purchasesCount,
                coverColor = basicCourseWithoutChild?.coverColor,
                publishedAt = publishedAt,
                language = basicCourseWithoutChild?.language,
                teacher = teacher,
                startsAt = basicCourseWithoutChild?.startsAt,
                teachers = teachers,
                saleEndsAt = saleEndsAt,
                directoryHidden = directoryHidden,
                hiddenForPlus = hiddenForPlus
            )
        }
        // Missing page info gives empty cursors and both page flags false; arguments are
        // positional in the order end cursor, start cursor, has next, has previous.
        val pageInfoResult = PageInfo(
            pageInfo?.endCursor ?: "",
            pageInfo?.startCursor ?: "",
            pageInfo?.hasNextPage ?: false,
            pageInfo?.hasPreviousPage ?: false
        )
        return CoursesPaginatedResponse(mapCoursesPaginatedResponse, pageInfoResult)
    }
}

/*
 * Turns a fresh-course-data query result into domain Course values keyed by course id.
 * CourseMapByIdMapper walks the result's edges and hands each node to CourseDtoMapper.
 * CourseDtoMapper builds its two Price values through the real-tier and base-tier mappers. Every
 * mapper accepts a null input and still returns a value: missing parts become null fields, and a
 * missing id becomes 0.
 */
package app.course.mapping2

import app.courses4.GetFreshCourseDataQuery
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.Price

object CourseEntityMappers {

    val courseMapByIdMapper = CourseMapByIdMapper
    val courseDtoMapper = CourseDtoMapper
    val coursePriceDtoMapper = CoursePriceDtoMapper
    val coursePriceMapper = CoursePriceMapper

    object CoursePriceDtoMapper : Function1<GetFreshCourseDataQuery.RealTier?, Price> {

        override fun invoke(tier: GetFreshCourseDataQuery.RealTier?): Price {
            return Price(
                tierStem = tier?.tierStem,
                tierName = tier?.tierName,
                countryCode = tier?.countryCode,
                currencyCode = tier?.currencyCode,
                retailPrice = tier?.retailPrice,
            )
        }
    }

    object CoursePriceMapper : Function1<GetFreshCourseDataQuery.BaseTier?, Price> {

        override fun invoke(base: GetFreshCourseDataQuery.BaseTier?): Price {
            return Price(
                tierStem = base?.tierStem,
                tierName = base?.tierName,
                countryCode = base?.countryCode,
                currencyCode = base?.currencyCode,
                retailPrice = base?.retailPrice,
            )
        }
    }

    object CourseDtoMapper : Function1<GetFreshCourseDataQuery.Node?, Course> {

        override fun invoke(node: GetFreshCourseDataQuery.Node?): Course {
            // The node's real tier becomes realTier and its base tier becomes tierInApp. A null
            // node still yields a Course, with id 0 and two prices whose fields are all null.
            return Course(
                id = node?.id?.toInt() ?: 0,
                realTier = coursePriceDtoMapper.invoke(node?.realTier),
                tierInApp = coursePriceMapper.invoke(node?.baseTier),
                isTopSales = node?.isTopSales,
                isHighlighted = node?.highlighted,
                purchasesCount = node?.purchasesCount,
                votesUpCount = node?.votesUpCount,
                votesUpRate = node?.votesUpRate,
                aasmState = node?.aasmState,
                startsAt = node?.startsAt,
                overallVideoDuration = node?.overallVideoDuration,
            )
        }
    }

    object CourseMapByIdMapper : Function1<GetFreshCourseDataQuery.Courses?, Map<Int, Course>> {

        override fun invoke(courses: GetFreshCourseDataQuery.Courses?): Map<Int, Course>  {
            // When ids repeat, the last edge wins: ids 5, 5 and a null node give keys 5 and 0,
            // with key 5 taken from the second edge. A null result or a null edge list gives an
            // empty map.
            return courses?.edges?.associate { course ->
                (course?.node?.id?.toInt() ?: 0) to courseDtoMapper.invoke(course?.node)
            }.orEmpty()
        }
    }
}

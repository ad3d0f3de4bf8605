/*
 * Turns a possibly null Course into the review header row of the course detail, or null when there
 * is nothing to show. CourseStatsMapper does the mapping, the holder keeps its single lazily
 * created instance, and the holder's invoke forwards to it.
 */
package course.detail.mappers

import app.converters.PriceConverter
import app.course.CourseReviewHeaderRow
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Course
import kotlin.math.ceil

object CourseStatsHolder {
    val statsMapper = CourseStatsMapper.instance

    class CourseStatsMapper private constructor(): (Course?) -> CourseReviewHeaderRow? {

        override fun invoke(course: Course?): CourseReviewHeaderRow? {
            // A row is built only for a positive review count, so 0 reviews give null. The rating
            // is rounded up by ceil, so 87.2 becomes 88.
            return if (course?.totalReview.unboxOrZero() > 0) {
                CourseReviewHeaderRow(
                    students = course?.purchasesCount.unboxOrZero(),
                    reviews = course?.totalReview.unboxOrZero(),
                    votesUpRate = ceil(PriceConverter.toRating(course?.votesUpRate)).toInt(),
                )
            } else null
        }

        companion object {
            val instance: CourseStatsMapper by lazy { CourseStatsMapper() }
        }
    }

    /**
     * The review header of [course], as [statsMapper] builds it. [isLoading] is the detail's loading flag,
     * which the header does not depend on.
     */
    operator fun invoke(course: Course?, isLoading: Boolean): CourseReviewHeaderRow? = statsMapper(course)
}

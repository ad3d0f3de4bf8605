/*
 * Chooses the row after the course's reviews. With more than three reviews, 4 say, it returns a
 * SeeMoreReviewsRow with the course id and count; with 3 or fewer it returns a 24 dp EmptyRow. The
 * result is typed Any, so callers must take either.
 */
package course.detail.mappers

import app.course.SeeMoreReviewsRow
import app.rows2.EmptyRow
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Course

object RatingSummaryHolder {
    val ratingSummaryMapper = RatingSummaryMapper.instance

    class RatingSummaryMapper private constructor(): (Course?) -> Any {

        override operator fun invoke(course: Course?): Any {
            return if (course?.totalReview.unboxOrZero() > 3) SeeMoreReviewsRow(
                courseId = course?.id.unboxOrZero(),
                reviewsCount = course?.totalReview.unboxOrZero(),
            ) else EmptyRow(heightDp = 24)
        }

        companion object {
            val instance: RatingSummaryMapper by lazy { RatingSummaryMapper() }
        }
    }
}

/*
 * Maps a list of reviews to display rows and formats each review's creation time with the given
 * RelativeDateFormatter. ReviewsUiMapper and ReviewsMapper copy the same review fields and differ
 * only in the row type they emit: CourseReviewRow or LandingCourseFullReviewRow. Each has one
 * lazily created instance, exposed through a holder property typed as a plain function. The
 * holder's own invoke routes to the CourseReviewRow mapper.
 */
package course.detail.mappers

import landing.review.LandingCourseFullReviewRow
import app.util.orZero
import app.course.CourseReviewRow
import app.util3.RelativeDateFormatter
import org.dalririx.courses_core.domain.entities.Review

object ReviewsHolder {
    val reviewsUiMapper: (List<Review>?, dateUtils: RelativeDateFormatter) -> List<Any> =
        ReviewsUiMapper.instance

    val reviewsMapper: (List<Review>?, dateUtils: RelativeDateFormatter) -> List<Any> =
        ReviewsMapper.instance

    class ReviewsUiMapper private constructor(): (List<Review>?, RelativeDateFormatter) -> List<Any> {

        override operator fun invoke(reviews: List<Review>?, dateUtils: RelativeDateFormatter): List<Any> {
            // Folding keeps the input order, with one row per review. A null list gives an empty
            // list. A review without a user gets empty avatar and name strings and a null userId.
            return reviews?.fold(emptyList()) { acc, review ->
                acc + CourseReviewRow(
                    avatar = review.user?.avatarUrl.orEmpty(),
                    name = review.user?.fullNameOrPermalink.orEmpty(),
                    time = dateUtils.formatRelativeTime(review.createdAt?.toLong().orZero()),
                    review = review.body.orEmpty(),
                    userId = review.user?.id,
                )
            } ?: emptyList()
        }

        companion object {
            val instance: ReviewsUiMapper by lazy { ReviewsUiMapper() }
        }
    }

    class ReviewsMapper private constructor(): (List<Review>?, RelativeDateFormatter) -> List<Any> {

        override operator fun invoke(reviews: List<Review>?, dateUtils: RelativeDateFormatter): List<Any> {
            // Same field mapping as ReviewsUiMapper, but each review becomes a
            // LandingCourseFullReviewRow.
            return reviews?.fold(emptyList()) { acc, review ->
                acc + LandingCourseFullReviewRow(
                    avatar = review.user?.avatarUrl.orEmpty(),
                    name = review.user?.fullNameOrPermalink.orEmpty(),
                    time = dateUtils.formatRelativeTime(review.createdAt?.toLong().orZero()),
                    review = review.body.orEmpty(),
                    userId = review.user?.id,
                )
            } ?: emptyList()
        }

        companion object {
            val instance: ReviewsMapper by lazy { ReviewsMapper() }
        }
    }

    /** The course detail's review rows, as [reviewsUiMapper] builds them. */
    operator fun invoke(reviews: List<Review>?, dateUtils: RelativeDateFormatter): List<Any> =
        reviewsUiMapper(reviews, dateUtils)
}

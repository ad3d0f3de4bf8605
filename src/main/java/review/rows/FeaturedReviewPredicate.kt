package review.rows

import app.dorvonor.ProjectItemRow
import app.paging.Labeled

/**
 * Matches ProjectItemRow rows whose isLoading is true; every other row gives false.
 */
val FeaturedReviewPredicate: (Labeled) -> Boolean = { labeled ->
    labeled is ProjectItemRow && labeled.isLoading
}

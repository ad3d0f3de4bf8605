package review.rows

import app.dorvonor.ProjectItemRow
import app.paging.Labeled

/**
 * True only for ProjectItemRow rows with isLoading set; other rows give false.
 */
val PinnedReviewPredicate: (Labeled) -> Boolean = { labeled ->
    labeled is ProjectItemRow && labeled.isLoading
}

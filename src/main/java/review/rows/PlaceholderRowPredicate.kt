package review.rows

import app.dorvonor.UserCurrentProjectEmptyStateRow
import app.paging.Labeled

/**
 * Matches UserCurrentProjectEmptyStateRow rows, so buildRows can drop an old empty-state
 * placeholder.
 */
val PlaceholderRowPredicate: (Labeled) -> Boolean = { labeled ->
    labeled is UserCurrentProjectEmptyStateRow
}

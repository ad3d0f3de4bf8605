package review.rows

import app.dorvonor.UserCurrentProjectRow
import app.paging.Labeled

/**
 * Matches UserCurrentProjectRow rows so buildRows can remove an old project row.
 */
val SummaryRowPredicate: (Labeled) -> Boolean = { labeled ->
    labeled is UserCurrentProjectRow
}

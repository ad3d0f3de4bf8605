package review.rows

import app.loading2.LoadingRow
import app.paging.Labeled

/**
 * Matches LoadingRow items in any state; other Labeled rows give false.
 */
val VideoRowFilter: (Labeled) -> Boolean = { labeled ->
    labeled is LoadingRow
}

package review.rows

import app.loading2.LoadingRow
import app.paging.Labeled

/**
 * True for any LoadingRow item, false for every other Labeled row.
 */
val VideoRowMatcher: (Labeled) -> Boolean = { labeled ->
    labeled is LoadingRow
}

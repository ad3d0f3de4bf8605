package review.rows

import app.loading2.LoadingRow
import app.paging.Labeled

/**
 * Matches LoadingRow items only; all other Labeled rows give false.
 */
val VideoRowPredicate: (Labeled) -> Boolean = { labeled ->
    labeled is LoadingRow
}

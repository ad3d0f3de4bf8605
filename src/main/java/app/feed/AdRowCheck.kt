/*
 * True only for loading rows; AddAdRowUpdater uses it to drop old ones.
 */
package app.feed

import app.loading2.LoadingRow
import app.paging.Labeled

object AdRowCheck : (Labeled) -> Boolean {
    override fun invoke(row: Labeled): Boolean {
        return row is LoadingRow
    }
}

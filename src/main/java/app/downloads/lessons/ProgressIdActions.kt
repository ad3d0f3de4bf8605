/*
 * Swaps each total row for one sized by progressCount that keeps its top padding. All other rows
 * pass through.
 */
package app.downloads.lessons

import app.paging.Labeled
import app.downloads5.TotalDownloadedRow

object ProgressIdActions {

    val progressId: (Int, List<Labeled>) -> List<Labeled> = { progressCount, currentContent ->
        currentContent.map { labeled ->
            (labeled as? TotalDownloadedRow)
                ?.let { TotalDownloadedRow(size = progressCount, hasExtraTopPadding = it.hasExtraTopPadding) }
                ?: labeled
        }
    }

}

/*
 * Pure list transforms for the downloads screen's rows. Each returns a new list in which matching
 * lesson rows are replaced by copies, and every other row is kept as is. Callers must use the
 * returned list.
 */
package app.downloads.lessons

import app.download.lessons.PeldeRoRow
import app.paging.Labeled
import org.dalririx.progress.DownloadProgressView.State

object ItemStateActions {

    /**
     * progressVal is a percentage scaled to 0..1, e.g. 45f becomes 0.45f. Only rows whose lessonId
     * equals the given id change, and with no match the rows come back equal.
     */
    val updateProgress: (Int, Float, State, Int, List<Labeled>) -> List<Labeled> = { lessonId, progressVal, state, size, currentContent ->
        currentContent.map { labeled: Labeled ->
            (labeled as? PeldeRoRow)?.takeIf { peldeRoRow -> peldeRoRow.lessonId == lessonId }
                ?.let { peldeRoRow ->
                    peldeRoRow.copy(
                        status = state,
                        progressDownload = progressVal.div(100f),
                        size = size
                    )
                } ?: labeled
        }
    }

    /**
     * Resets the matching lesson to INIT with zero progress and leaves its size as it was.
     */
    val initState: (Int, List<Labeled>) -> List<Labeled> = { lessonId, currentContent ->
        currentContent.map { labeled: Labeled ->
            (labeled as? PeldeRoRow)?.takeIf { peldeRoRow -> peldeRoRow.lessonId == lessonId }
                ?.let { peldeRoRow ->
                    peldeRoRow.copy(
                        status = State.INIT,
                        progressDownload = 0f
                    )
                } ?: labeled
        }
    }

    /**
     * Drops every lesson row with that id, duplicates included, but keeps headers and the total
     * row. A unit whose last lesson goes therefore still shows its header.
     */
    val removeItem: (Int, List<Labeled>) -> List<Labeled> = { lessonId, currentContent ->
        currentContent.filter {
            when (it) {
                is PeldeRoRow -> it.lessonId != lessonId
                else -> true
            }
        }
    }

    /**
     * Sets isChecked on all lesson rows, whatever their id.
     */
    val setFlag: (Boolean, List<Labeled>) -> List<Labeled> = { flag, currentContent ->
        currentContent.map { labeled ->
            when (labeled) {
                is PeldeRoRow -> labeled.copy(
                    isChecked = flag
                )
                else -> labeled
            }
        }
    }

    /** Marks every lesson row offline ([isOffline] true) or back online, as the connection changes. */
    operator fun invoke(isOffline: Boolean, currentContent: List<Labeled>?): List<Labeled> =
        currentContent.orEmpty().map { labeled -> if (labeled is PeldeRoRow) labeled.copy(isOffline = isOffline) else labeled }
}

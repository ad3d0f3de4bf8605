/*
 * Parcelable selection state with two @Parcelize cases: normal, with an initial flag, and started,
 * with item count, initial flag and stored megabytes.
 */
package app.lesson.download

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DownloadSelectionState : Parcelable {
    @Parcelize
    data class DownloadNormalState(val isInitialState: Boolean) : DownloadSelectionState()

    @Parcelize
    data class DownloadSelectionStarted(val numberOfItems: Int, val initialState: Boolean, val megabytesStored: Int) : DownloadSelectionState()
}

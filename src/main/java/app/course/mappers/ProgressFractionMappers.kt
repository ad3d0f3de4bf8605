/*
 * Turns a download fraction into a UI state. Null gives CompletedDownloadState, exactly 1f gives
 * RetryDownloadState, and any other value, such as 0.5f or 0.999f, gives a DownloadingState
 * carrying it.
 */
package app.course.mappers

import app.events4.CompletedDownloadState
import app.events4.DownloadingState
import app.events4.ParcelableStateBase
import app.events4.RetryDownloadState

object ProgressFractionMappers {

    // region Mapper
    val fractionToProgress: (fraction: Float?) -> ParcelableStateBase =
        object  : (Float?) -> ParcelableStateBase {
            override fun invoke(fraction: Float?): ParcelableStateBase =
                when {
                    fraction == null -> CompletedDownloadState
                    fraction == 1f -> RetryDownloadState
                    else -> DownloadingState(fraction)
                }
        }
    // endregion
}

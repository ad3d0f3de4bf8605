/*
 * Maps a download ErrorState to the string and drawable resource ids that describe it.
 */
package downloads3

import download.state.ErrorState
import download.state.LicenseErrorState
import download.state.TimeoutErrorState
import download.state.UnknownErrorState
import org.dalririx.R

object DownloadStateResources {

    /**
     * The first value is the message and the second the icon. Any ErrorState other than the three
     * named ones gets the not-complete message with the autorenew icon; TimeoutErrorState, for
     * example, gives errorDownloadTimedOut with the refresh icon.
     */
    fun getStateResources(state: ErrorState): Pair<Int, Int> {
        return when (state) {
            UnknownErrorState -> R.string.errorStateDescription to R.drawable.ic_autorenew_black_24dp
            LicenseErrorState -> R.string.errorDownloadLicenseNotValid to R.drawable.ic_refresh_24dp
            TimeoutErrorState -> R.string.errorDownloadTimedOut to R.drawable.ic_refresh_24dp
            else -> R.string.errorDownloadNotComplete to R.drawable.ic_autorenew_black_24dp
        }
    }

    /** The text and icon of a download error, as the downloads tab reports it. */
    fun getError(state: ErrorState): Pair<Int, Int> = getStateResources(state)
}

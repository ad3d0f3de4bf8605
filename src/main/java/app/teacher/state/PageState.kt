package app.teacher.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the current page state can be saved in a Bundle.
 */
sealed class PageState : Parcelable {
    @Parcelize
    object Loading : PageState()

    @Parcelize
    object Empty : PageState()

    @Parcelize
    object Error : PageState()
}

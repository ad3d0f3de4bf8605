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

    /**
     * The teacher shown in the bio beside the page state: name, title, subtitle, description, avatar
     * and when they were confirmed (millis).
     */
    data class TeacherInfo(
        val fullName: String,
        val title: String,
        val subtitle: String,
        val description: String,
        val avatar: String,
        val confirmedAt: Long
    )
}

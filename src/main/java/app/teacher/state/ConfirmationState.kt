/*
 * Parcelable state: a data-free Pending, or a Success carrying teacher texts, image URLs and
 * confirmedAtMillis.
 */
package app.teacher.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ConfirmationState : Parcelable {
    @Parcelize
    object Pending : ConfirmationState()

    @Parcelize
    data class Success(
        val teacherName: String,
        val teacherRole: String,
        val teacherDescriptionMd: String,
        val teacherCoverUrl: String,
        val teacherAvatarUrl: String,
        val confirmedAtMillis: Long,
    ) : ConfirmationState()
}

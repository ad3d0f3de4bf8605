/*
 * Parcelable image post whose four fields all default to null, so ImagePost() builds an empty one.
 */
package app.course.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.User

@Parcelize
data class ImagePost constructor(
    val id: String? = null,
    val user: User? = null,
    val createdAt: Int? = null,
    val s3Image: String? = null
) : Parcelable

package comments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import user.User

/**
 * Only the vote fields are var, so they can change in place. All fields have defaults.
 */
@Parcelize
data class Comment(

	val id: String? = null,

	val body: String? = null,

	val bodyMd: String? = null,

	val language: String? = null,

	val user: User? = null,

	val createdAt: Int? = null,

	var votedByUser: Boolean = false,

	var votesCount: Int? = null
): Parcelable {

}

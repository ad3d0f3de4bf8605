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
    companion object


}

/** The creator that @Parcelize generates for Comment, for code that reads one from a parcel by hand. */
@Suppress("UNCHECKED_CAST")
val Comment.Companion.CREATOR: Parcelable.Creator<Comment>
    get() = Comment::class.java.getField("CREATOR").get(null) as Parcelable.Creator<Comment>

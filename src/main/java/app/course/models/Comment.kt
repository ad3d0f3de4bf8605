/*
 * Parcelable comment record where every field except user defaults to null; user has no default,
 * so each construction must pass it, even as null.
 */
package app.course.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.User

@Parcelize
data class Comment(
    //Comment ID
    val id: String? = null,
    val language: String? = null,
   //Comment content
    val contentItems: List<Content>? = null,
    val createdAt: Int? = null,
    val latestVotes: List<User>? = null,
    val likesCount: Int? = null,
    val user: User?,
    val votedByUser: Boolean? = null
) : Parcelable

package app.comments.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize
import org.dalririx.courses_core.domain.entities.User

@Parcelize
data class ImagePostRow(
    private val postId: String,
    val image: String? = null,
    val user: User?
) : Labeled {
    override val id get() = R.layout.img_card_view

    /**
     * A data class hash covers id, image and user, so changing any field changes this id.
     */
    override fun stableId(): Int = hashCode()

    override val title get() = postId

    /** The id of the post's author, or null when the post has none. */
    val userId: String? get() = user?.id
}

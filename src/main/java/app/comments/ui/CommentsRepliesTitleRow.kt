package app.comments.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

/** The title over a post's replies, with how many replies there are. */
@Parcelize
data class CommentsRepliesTitleRow(val repliesCount: Int) : Labeled {
    override val id: Int get() = R.layout.item_comments_replies_title
    override val title: String get() = repliesCount.toString()
}

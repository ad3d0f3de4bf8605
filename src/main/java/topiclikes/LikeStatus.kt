package topiclikes

/** Whether the user likes the topic shown. */
data class LikeStatus(val isLiked: Boolean)

package community.fullscreen

/**
 * Only url is required; avatar, name and placeholder colour may be null.
 */
data class CommunityFullScreenImageInfo(
    val avatar: String?,
    val userName: String?,
    val url: String,
    val colorPlaceholder: String?,
)

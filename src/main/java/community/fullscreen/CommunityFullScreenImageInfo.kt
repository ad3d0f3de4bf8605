package community.fullscreen

/**
 * Only url is required; avatar, name and placeholder colour may be null.
 */
data class CommunityFullScreenImageInfo(
    val avatar: String?,
    val userName: String?,
    val url: String,
    val colorPlaceholder: String?,
) {
    companion object {
        /** An image of the carousel: its address [image], shown with its author's [avatar] and [name]. */
        operator fun invoke(avatar: String?, name: String?, image: String) =
            CommunityFullScreenImageInfo(avatar = avatar, userName = name, url = image, colorPlaceholder = null)
    }
}

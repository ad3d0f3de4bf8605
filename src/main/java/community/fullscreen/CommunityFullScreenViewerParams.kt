package community.fullscreen

/**
 * initialActivePosition is an index into fullScreenImages.
 */
data class CommunityFullScreenViewerParams(
    val initialActivePosition: Int,
    val fullScreenImages: List<CommunityFullScreenImageInfo>,
) {
    companion object {
        /** The same parameters, as the image carousel names them: the tapped [position] among [images]. */
        operator fun invoke(position: Int, images: List<CommunityFullScreenImageInfo>) =
            CommunityFullScreenViewerParams(initialActivePosition = position, fullScreenImages = images)
    }
}

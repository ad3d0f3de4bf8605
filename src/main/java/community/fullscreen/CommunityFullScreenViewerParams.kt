package community.fullscreen

/**
 * initialActivePosition is an index into fullScreenImages.
 */
data class CommunityFullScreenViewerParams(
    val initialActivePosition: Int,
    val fullScreenImages: List<CommunityFullScreenImageInfo>,
)

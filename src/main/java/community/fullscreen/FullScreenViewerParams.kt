package community.fullscreen

import org.dalririx.courses_core.domain.entities.Content

/**
 * The full-screen viewer's images for one comment: each image item (itemType 1) of [contentItems],
 * shown under the author's [userName] and [avatar], opening at the tapped [url] (or the first
 * image when it is not among them).
 */
fun buildFullScreenViewerParams(
    userName: String,
    avatar: String,
    contentItems: List<Content>?,
    url: String?
): CommunityFullScreenViewerParams {
    val images = contentItems.orEmpty().filter { it.itemType == 1 && it.url != null }
    return CommunityFullScreenViewerParams(
        initialActivePosition = images.indexOfFirst { it.url == url }.coerceAtLeast(0),
        fullScreenImages = images.map {
            CommunityFullScreenImageInfo(avatar = avatar, userName = userName, url = it.url!!, colorPlaceholder = it.s3ImageMainColor)
        }
    )
}

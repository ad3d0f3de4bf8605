package options

import community.fullscreen.CommunityFullScreenImageInfo
import community.fullscreen.CommunityFullScreenViewerParams
import org.dalririx.courses_core.domain.entities.Content

/**
 * Builds what the full-screen viewer of a post's images needs: the images of [body] (its items of
 * type "image" that have an address), each shown with the author's [fullName] and [avatar], opened
 * at the image [relationToComment] names (the first when it names none of them).
 */
object ActionsDataFactory {
    fun create(
        fullName: String,
        avatar: String,
        body: List<Content>?,
        relationToComment: String?,
    ): CommunityFullScreenViewerParams {
        val images = body.orEmpty().filter { it.humanizedItemType == "image" && !it.url.isNullOrEmpty() }
        return CommunityFullScreenViewerParams(
            initialActivePosition = images.indexOfFirst { it.url == relationToComment }.coerceAtLeast(0),
            fullScreenImages = images.map {
                CommunityFullScreenImageInfo(avatar, fullName, it.url.orEmpty(), it.s3ImageMainColor)
            },
        )
    }
}

package app.course.models

import app.content3.PageInfo

/**
 * Holds one page of image posts together with the info for fetching further pages.
 */
data class ImagePostPaginatedResponse(
    val images: List<ImagePost>,
    val pageInfo: PageInfo
) {
    /** The image posts, under the name the image grid reads them by. */
    val items: List<ImagePost> get() = images
}

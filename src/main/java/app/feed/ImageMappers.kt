/*
 * Builds image post rows and pulls parallel lists out of a row list. Each of the three extractors
 * keeps only ImagePostRow entries with a non-null image, in list order. Because of this, index i
 * in the permalink, name and avatar lists always refers to the same row.
 */
package app.feed

import app.comments.ui.ImagePostRow
import app.course.models.ImagePost

class ImageMappers {

    companion object {
        val imageRowMapper = ImageToRowMapper
        val permalinksExtractor = PermalinksExtractor
        val fullNamesExtractor = FullNamesExtractor
        val avatarUrlsExtractor = AvatarUrlsExtractor
    }

    object ImageToRowMapper : (ImagePost) -> ImagePostRow? {

        override fun invoke(image: ImagePost): ImagePostRow {
            // A null image id becomes an empty postId, while image and user are passed through and
            // may be null.
            return ImagePostRow(
                postId = image.id ?: "",
                image = image.s3Image,
                user = image.user
            )
        }
    }

    object PermalinksExtractor : (List<Any?>) -> List<String> {

        override fun invoke(currentContent: List<Any?>): List<String> {
            // The filter runs before the map, so the empty-string fallback is never reached; it
            // only satisfies the non-null element type.
            return currentContent
                .filterIsInstance<ImagePostRow>()
                .filter { it.image != null }
                .map { it.image ?: "" }
        }
    }

    object FullNamesExtractor : (List<Any?>) -> List<String?> {

        override fun invoke(currentContent: List<Any?>): List<String?> {
            // A row without a user yields a null entry rather than being dropped, which keeps this
            // list aligned with the permalinks.
            return currentContent
                .filterIsInstance<ImagePostRow>()
                .filter { it.image != null }
                .map { it.user?.fullNameOrPermalink }
        }
    }

    object AvatarUrlsExtractor : (List<Any?>) -> List<String?> {

        override fun invoke(currentContent: List<Any?>): List<String?> {
            return currentContent
                .filterIsInstance<ImagePostRow>()
                .filter { it.image != null }
                .map { it.user?.avatarUrl }
        }
    }
}

/*
 * Exposes, as mapper, a function that turns a discover item into a BlogPost;
 * DiscoverCarouselMapper applies it to each item of a blog section.
 */
package domain.discover.mapping

import app.remote.dto.DiscoverDataObject
import blog.BlogPost
import java.util.UUID

class DiscoverItemMapperHolder {
    companion object {
        val mapper: (DiscoverDataObject) -> BlogPost = DiscoverItemToItemMapper
    }

    private object DiscoverItemToItemMapper : Function1<DiscoverDataObject, BlogPost> {
        /**
         * Each call makes a new random UUID id, so mapping the same item twice gives posts with
         * different ids.
         */
        override fun invoke(discoverDataObject: DiscoverDataObject) =
            BlogPost(
                id = UUID.randomUUID().toString(),
                body = discoverDataObject.body,
                categories = discoverDataObject.mainCategoryId?.let {
                    listOf(it)
                },
                courses = discoverDataObject.courseIds,
                cover = discoverDataObject.cover,
                link = discoverDataObject.link,
                thumbnail = discoverDataObject.thumbnail,
                title = discoverDataObject.title
            )
    }
}

package app.mapper3

import app.course.models.PostContentItem
import app.graphql.ContentItemArgument
import com.apollographql.apollo3.api.Optional

/**
 * Turns a post's content items into the arguments of the post mutations.
 */
object PostContentMappers {

    /** The item's type, and its payload as the one field it sets. */
    val postContentMapper = { item: PostContentItem ->
        ContentItemArgument(type = item.type, payload = Optional.present(item.payload))
    }
}

package app.graphql4

import P3.f_2
import app.posts.TopicHasImagesQuery

object HasItemsMapper: Function1<f_2<*>, Boolean> {
    override fun invoke(response: f_2<*>): Boolean {
        val api = response as f_2<TopicHasImagesQuery.Data>
        if (api.a()) throw RuntimeException()
        // False when topic, allRelatedImages or nodes is null, or nodes is empty.
        return !api.c?.topic?.allRelatedImages?.nodes.isNullOrEmpty()
    }
}

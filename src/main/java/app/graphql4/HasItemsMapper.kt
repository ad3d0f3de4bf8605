/*
 * Answers whether a topic has related images. It returns true only when the nodes list exists and
 * is non-empty, so missing data gives false.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.posts.TopicHasImagesQuery

object HasItemsMapper: Function1<ApolloResponse<*>, Boolean> {
    override fun invoke(response: ApolloResponse<*>): Boolean {
        val api = response as ApolloResponse<TopicHasImagesQuery.Data>
        if (api.hasErrors()) throw RuntimeException()
        return !api.data?.topic?.allRelatedImages?.nodes.isNullOrEmpty()
    }
}

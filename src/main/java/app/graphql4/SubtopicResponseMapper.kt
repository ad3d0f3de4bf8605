/*
 * Maps a TopicTranslationQuery response to a ContentTranslation by handing its topic, or null when
 * absent, to the imported resourceMapper. Responses carrying GraphQL errors throw before any
 * mapping.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.content3.ContentTranslation
import app.mapper3.ContentMappers.resourceMapper as contentListMapper
import app.posts.TopicTranslationQuery

object SubtopicResponseMapper : Function1<ApolloResponse<*>, ContentTranslation> {
    override fun invoke(response: ApolloResponse<*>): ContentTranslation {
        val apiResponse = response as ApolloResponse<TopicTranslationQuery.Data>
        if (apiResponse.hasErrors()) {
            throw RuntimeException()
        }
        return contentListMapper.invoke(apiResponse.data?.topic)
    }
}

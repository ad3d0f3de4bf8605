/*
 * Maps a PostTranslationQuery response to a ContentTranslation through itemMapper and throws on
 * any GraphQL error. A missing data or post reaches itemMapper as null. fetchTopicSummary uses
 * this mapper.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.content3.ContentTranslation
import app.posts.PostTranslationQuery
import app.mapper3.ContentMappers.itemMapper

object LessonsResponseMapper : Function1<ApolloResponse<*>, ContentTranslation> {
    override fun invoke(response: ApolloResponse<*>): ContentTranslation {
        val apiResponse = response as ApolloResponse<PostTranslationQuery.Data>
        if (apiResponse.hasErrors()) throw RuntimeException()
        return itemMapper.invoke(apiResponse.data?.post)
    }
}

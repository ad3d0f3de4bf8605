/*
 * Maps a PostTranslationQuery response to a list through the imported contentListMapper and throws
 * on GraphQL errors. LessonsResponseMapper maps the same query to a ContentTranslation instead.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.mapper3.ContentMappers.contentListMapper as itemListMapper
import app.posts.PostTranslationQuery

object TopicItemsResponseMapper : Function1<ApolloResponse<*>, List<*>> {
    override fun invoke(response: ApolloResponse<*>): List<*> {
        val api = response as ApolloResponse<PostTranslationQuery.Data>
        if (api.hasErrors()) throw RuntimeException()
        return itemListMapper.invoke(api.data?.post)
    }
}

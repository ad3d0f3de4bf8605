package app.graphql4

import P3.f_2
import app.content3.ContentTranslation
import app.mapper3.contentListMapper
import app.posts.TopicTranslationQuery

object SubtopicResponseMapper : Function1<f_2<*>, ContentTranslation> {
    override fun invoke(response: f_2<*>): ContentTranslation {
        val apiResponse = response as f_2<TopicTranslationQuery.Data>
        // Only a true a() throws; a null topic still reaches contentListMapper.
        if (apiResponse.a()) {
            throw RuntimeException()
        }
        return contentListMapper.invoke(apiResponse.c?.topic)
    }
}

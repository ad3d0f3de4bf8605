package app.graphql4

import P3.f_2
import app.content3.ContentTranslation
import app.posts.PostTranslationQuery
import app.mapper3.itemMapper

object LessonsResponseMapper : Function1<f_2<*>, ContentTranslation> {
    override fun invoke(response: f_2<*>): ContentTranslation {
        val apiResponse = response as f_2<PostTranslationQuery.Data>
        if (apiResponse.a()) throw RuntimeException()
        // Reads the same PostTranslationQuery data as TopicItemsResponseMapper but maps it to one
        // ContentTranslation.
        return itemMapper.invoke(apiResponse.c?.post)
    }
}

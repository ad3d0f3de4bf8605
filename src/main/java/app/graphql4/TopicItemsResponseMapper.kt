package app.graphql4

import P3.f_2
import app.mapper3.itemListMapper
import app.posts.PostTranslationQuery

object TopicItemsResponseMapper : Function1<f_2<*>, List<*>> {
    override fun invoke(response: f_2<*>): List<*> {
        val api = response as f_2<PostTranslationQuery.Data>
        // A true a() throws; otherwise c?.post goes to itemListMapper even when null.
        if (api.a()) throw RuntimeException()
        return itemListMapper.invoke(api.c?.post)
    }
}

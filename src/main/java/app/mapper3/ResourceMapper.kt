/*
 * Builds a ContentTranslation from a translated topic, taking text from its first content item
 * whatever its type.
 */
package app.mapper3

import app.content3.ContentTranslation
import app.posts.TopicTranslationQuery

internal object ResourceMapper : Function1<TopicTranslationQuery.Topic2?, ContentTranslation> {
    override fun invoke(p1: TopicTranslationQuery.Topic2?): ContentTranslation {
        return p1?.contentItems.let {
            ContentTranslation(
                id = p1?.id,
                language = p1?.language,
                content = it?.firstOrNull()?.htmlContent ?: "",
                descriptionMd = it?.firstOrNull()?.descriptionMd ?: ""
            )
        }
    }
}

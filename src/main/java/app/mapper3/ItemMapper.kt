/*
 * Builds a single ContentTranslation from a translated post, using its first content item whose
 * itemType is 0.
 */
package app.mapper3

import app.content3.ContentTranslation
import app.posts.PostTranslationQuery

internal object ItemMapper : Function1<PostTranslationQuery.Post2?, ContentTranslation> {
    override fun invoke(p1: PostTranslationQuery.Post2?): ContentTranslation {
        // With no matching item, the id still comes from the post and the text fields are empty.
        return p1?.contentItems?.firstOrNull { it?.itemType == 0 }.let {
            ContentTranslation(
                id = p1?.id,
                language = it?.language ?: "",
                content = it?.htmlContent ?: "",
                descriptionMd = it?.descriptionMd ?: ""
            )
        }
    }
}

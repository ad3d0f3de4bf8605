/*
 * Maps a translated post's content items to domain Content objects, one per non-null item, in
 * order.
 */
package app.mapper3

import app.posts.PostTranslationQuery
import org.dalririx.courses_core.domain.entities.Content

internal object ContentListMapper : Function1<PostTranslationQuery.Post2?, List<Content>> {
    override fun invoke(p1: PostTranslationQuery.Post2?): List<Content> {
        // A null post or item list gives an empty list, and a missing markdown description becomes
        // an empty string.
        return p1?.contentItems?.filterNotNull()?.map { Content(itemType = it.itemType, humanizedItemType = it.humanizedItemType, htmlContent = it.htmlContent, url = it.url, content = it.content, caption = it.caption, descriptionMd = it.descriptionMd ?: "") } ?: emptyList()
    }
}

package app.translation

import app.feed.ContentPipeline
import app.paging.Labeled
import app.content3.ContentTranslation

/** The rows with [translation] put into the row it belongs to; every other row stays as it is. */
fun applyTranslation(items: List<Labeled>, translation: ContentTranslation): List<Labeled> =
    ContentPipeline.applyTranslation(items, translation)

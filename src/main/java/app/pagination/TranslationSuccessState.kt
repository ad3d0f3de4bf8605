/*
 * Pairs a content translation with the adapter position it belongs to.
 */
package app.pagination

import app.content3.ContentTranslation

data class TranslationSuccessState(
    val contentTranslation: ContentTranslation,
    val adapterPosition: Int
)

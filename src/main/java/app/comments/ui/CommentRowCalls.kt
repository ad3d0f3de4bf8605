package app.comments.ui

import app.locale.LocaleProvider

/** The row's language ([BaseContentRow.getDescription]), in the property form the translated rows read. */
val BaseContentRow.description: String? get() = getDescription()

/** The row's translated text ([BaseContentRow.getAvatarUrl]), in the property form the translated rows read. */
val BaseContentRow.avatarUrl: String? get() = getAvatarUrl()

/** The app's language code, in the property form the translated rows read. */
val LocaleProvider.languageCode: String get() = getLanguageCode()

/** A packs row was tapped, its [id] possibly missing: a row without an id opens nothing. */
fun briravio.rows.BriraVioDelegate.BriraVioViewHolder.BriraVioClickListener.onBriraVioClick(id: String?) {
    if (id != null) onBriraVioClick(id)
}

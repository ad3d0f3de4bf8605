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

/** The full-screen viewer's parameters for the images of a post by [userName], opened at [selectedImage]. */
fun userInfoOf(userName: String, avatar: String, content: List<org.dalririx.courses_core.domain.entities.Content>?, selectedImage: String?) =
    community.fullscreen.buildFullScreenViewerParams(userName, avatar, content, selectedImage)

/** The user's full name, or the permalink when none is given, in the call form the post rows use. */
fun org.dalririx.courses_core.domain.entities.User.getFullNameOrPermalink(): String? = fullNameOrPermalink

/** The author's avatar of a post was tapped, its [userId] possibly missing: a post without an author opens nothing. */
fun CommentsRowListener.onImageClick(userId: String?) {
    if (userId != null) onImageClick(userId)
}

package app.feed

import app.comments.ui.ImagePostRow
import app.paging.Labeled

/** The addresses of the images among these rows, in list order. */
fun List<Labeled>.permalinksExtractor(): List<String> = filterIsInstance<ImagePostRow>().map { it.image.orEmpty() }

/** The avatars of the images' authors, in the same order as [permalinksExtractor]. */
fun List<Labeled>.avatarUrlsExtractor(): List<String> =
    filterIsInstance<ImagePostRow>().map { it.user?.avatarUrl.orEmpty() }

/** The names of the images' authors, in the same order as [permalinksExtractor]. */
fun List<Labeled>.fullNamesExtractor(): List<String> =
    filterIsInstance<ImagePostRow>().map { it.user?.fullNameOrPermalink.orEmpty() }

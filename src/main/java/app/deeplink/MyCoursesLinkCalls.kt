package app.deeplink

import android.net.Uri
import app.search.labels.SearchLabelResolver

/** The tag of a link: [category] names the list it opens. */
internal class LinkTag(private val category: String?) {
    fun category(): String? = category
}

/**
 * The tag of a my-courses link: its last path segment, or its host when it has no path
 * ("learnhub://mycourses/recommended" is "recommended", "learnhub://mycourses" is "mycourses").
 */
internal fun SearchLabelResolver.getLinkTag(url: String): LinkTag? {
    val uri = Uri.parse(url) ?: return null
    return LinkTag(uri.lastPathSegment ?: uri.host)
}

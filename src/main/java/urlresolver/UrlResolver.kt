package urlresolver

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Turns a URL the API gives into one that can be loaded: an absolute URL is kept, a path is
 * resolved against [baseUrl]; a blank or unusable URL gives null.
 */
class UrlResolver(private val baseUrl: String) {
    fun resolve(url: String): String? {
        if (url.isBlank()) return null
        url.toHttpUrlOrNull()?.let { return it.toString() }
        return baseUrl.toHttpUrlOrNull()?.resolve(url)?.toString()
    }
}

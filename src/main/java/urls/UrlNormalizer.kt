package urls

/**
 * A track URL as the player keys it: trimmed, without its query or fragment, so the same file
 * streamed with different access tokens gives one key.
 */
fun normalizeUrl(url: String): String = url.trim().substringBefore('#').substringBefore('?')

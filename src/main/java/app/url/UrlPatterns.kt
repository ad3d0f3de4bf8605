package app.url

/**
 * avatarPattern is unanchored, and its whole match keeps the avatars/ prefix.
 */
object UrlPatterns {

    // Pattern for extracting src:// URLs
    val srcPattern = Regex("src://(.+)\$")

    // Pattern for version prefixes (e.g., v1/, v2/)
    val versionPrefixPattern = Regex("^v\\d+/")

    // Pattern for avatar URLs
    val avatarPattern = Regex("avatars/(.+)")
}

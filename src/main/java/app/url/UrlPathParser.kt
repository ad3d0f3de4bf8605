package app.url

class UrlPathParser {

    companion object {

        @JvmStatic
        fun extractPath(url: String): String {

            // Empty input is returned unchanged before any regex runs.
            if (url.isEmpty()) return url

            val srcPath = UrlPatterns.srcPattern.find(url)?.groupValues?.get(1)

            val versionPrefixMatch =
                UrlPatterns.versionPrefixPattern.find(url)?.groupValues?.get(0)

            val versionPrefixPattern = versionPrefixMatch ?: ""

            val avatarPath = UrlPatterns.avatarPattern.find(url)?.groupValues?.get(0)

            val avatarPathValue = avatarPath ?: ""

            return when {
                versionPrefixPattern.isNotEmpty() -> url.replace(versionPrefixPattern, "")
                avatarPathValue.isNotEmpty() -> avatarPathValue
                else -> srcPath ?: ""
            }
        }
    }

}

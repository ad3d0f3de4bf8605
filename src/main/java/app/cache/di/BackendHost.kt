package app.cache.di

/**
 * The setting that points the app's service clients at another backend on this machine: the system property
 * `dalririx.backend` (for example `http://127.0.0.1:8765`). Unset, each base URL stays the host the code names.
 */
object BackendHost {
    const val SETTING = "dalririx.backend"

    /** [url] with its scheme and host taken from the setting, when it is set; its path stays. */
    fun of(url: String): String {
        val backend = System.getProperty(SETTING)?.trimEnd('/') ?: return url
        val rest = url.substringAfter("://")
        return backend + if ('/' in rest) rest.substring(rest.indexOf('/')) else "/"
    }
}

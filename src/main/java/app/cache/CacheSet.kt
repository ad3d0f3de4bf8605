package app.cache

import okhttp3.Cache

/**
 * The app's OkHttp caches, gathered in one place, with the registered [CacheItem]s that name the
 * cached URLs kept apart from the others.
 */
class CacheSet(val caches: List<Cache>, val items: List<CacheItem>) {

    /**
     * A cached URL pattern; without a pattern the item matches no URL.
     */
    class CacheItem(val urlPattern: Regex? = null)
}

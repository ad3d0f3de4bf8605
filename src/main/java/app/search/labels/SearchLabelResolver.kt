package app.search.labels

import android.content.Context
import android.net.Uri
import android.net.UrlQuerySanitizer
import app.logging2.Logger2

/**
 * Класс для способа получения локализованных строк результатов поиска.
 */
class SearchLabelResolver(
    val context: Context?,
    val logger: Logger2
) {

    /**
     * Метод для получения рендера с сортировкой поиска.
     */
    fun getSortLabel(url: String): String {
        // A missing or unknown order falls back to the popular label. A null context gives an
        // empty string.
        return when {
            getQueryValue(url, "order") == "price" -> context?.getString(R.string.filter_by_price)
                ?: ""
            getQueryValue(url, "order") == "popular" -> context?.getString(R.string.filter_by_popular)
                ?: ""
            getQueryValue(url, "order") == "bestseller" -> context?.getString(R.string.filter_by_bestseller)
                ?: ""
            getQueryValue(url, "order") == "highest_rated" -> context?.getString(R.string.filter_by_rating)
                ?: ""
            getQueryValue(url, "order") == "recent" -> context?.getString(R.string.filter_by_recent)
                ?: ""
            else -> context?.getString(R.string.filter_by_popular) ?: ""
        }
    }

    /** The value of [key] in [url]'s query, read through an instance as the deep-link routes do. */
    fun getQueryValue(url: String, key: String): String = Companion.getQueryValue(url, key)

    /**
     * Метод для получения рендера с заголовком секции на главном экране.
     */
    fun getSectionTitle(url: String): String {
        return when {
            // Substring match anywhere in the URL, checked in this order, so the first matching
            // keyword wins.
            url.contains("otherswatching") -> context?.getString(R.string.title_other_are_watching) ?: ""
            url.contains("newpluscourses") -> context?.getString(R.string.title_new_courses) ?: ""
            url.contains("recommended") -> context?.getString(R.string.title_recommended_courses) ?: ""
            else -> ""
        }
    }

    companion object {

        /** The value of [key] in [url]'s query, under the name the catalog links read it by. */
        fun getQueryParameter(url: String, key: String): String = getQueryValue(url, key)

        /**
         * Проверка url на наличие параметров query.
         *
         * @param url оригинальный URL.
         * @param key ключ запроса url.
         *
         * @return если по ключу найдено значение, то оно. Иначе пустая строка.
         */
        fun getQueryValue(
            url: String,
            key: String
        ): String {
            val sanitizer = UrlQuerySanitizer()
            // Without this, unregistered keys such as "order" are dropped and every lookup comes
            // back empty.
            sanitizer.setAllowUnregisteredParamaters(true)
            sanitizer.parseUrl(url)
            // A missing key gives an empty string, never null.
            return sanitizer.getValue(key) ?: ""
        }

        /**
         * Добавить query параметры к URL.
         *
         * @param origin оригинальный URL.
         * @param queryPairs список пар query параметров.
         *
         * @return URL с добавленными параметрами. Локальный адрес возвращается без изменений.
         */
        fun appendParams(
            origin: String,
            queryPairs: List<Pair<String, String>>
        ): String {
            // Content, file and storage paths are returned as they are, with no params added.
            if (isLocalUrl(origin)) {
                return origin
            }
            val uri = Uri.parse(origin).buildUpon()
            for ((key, value) in queryPairs) {
                // Appends even when the key already exists, so a repeated key appears twice;
                // values are percent-encoded.
                uri.appendQueryParameter(key, value)
            }
            return uri.build().toString()
        }

        /**
         * Определить, является ли URL локальной ссылкой.
         *
         * @param url URL.
         * @return true если это локальный адрес.
         */
        fun isLocalUrl(url: String): Boolean {
            // Prefix checks are case-sensitive, and `or` evaluates all three with no
            // short-circuit.
            return url.startsWith("content://") or
                    url.startsWith("file://") or
                    url.startsWith("/storage/")
        }
    }
}

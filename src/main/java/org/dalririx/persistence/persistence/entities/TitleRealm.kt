/*
 * Holds one title in up to eight languages as a Realm record keyed by id, and picks the text to
 * show for a locale code.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TitleRealm(
    @PrimaryKey
    var id: Int = 0,
    var es: String? = null,
    var en: String? = null,
    var pt: String? = null,
    var de: String? = null,
    var fr: String? = null,
    var it: String? = null,
    var pl: String? = null,
    var nl: String? = null
) : RealmObject() {

    // Catalan, Basque and Galician use the Spanish title; any missing title falls back to English.
    fun getTranslation(locale: String): String {
        // Codes are matched whole, so "en-US" or "ja" takes the else branch and gets English; when
        // every title is null the result is "", never null.
        return when (locale) {
            "en" -> en ?: ""
            "es" -> es ?: en ?: ""
            "ca" -> es ?: en ?: ""
            "eu" -> es ?: en ?: ""
            "gl" -> es ?: en ?: ""
            "it" -> it ?: en ?: ""
            "pt" -> pt ?: en ?: ""
            "fr" -> fr ?: en ?: ""
            "de" -> de ?: en ?: ""
            "nl" -> nl ?: en ?: ""
            "pl" -> pl ?: en ?: ""
            else -> en ?: ""
        }
    }
}

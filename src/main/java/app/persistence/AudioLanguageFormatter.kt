package app.persistence

import io.realm.RealmList

/** A course's audio languages in the form a stored course row keeps them. */
object AudioLanguageFormatter {

    /** The languages as a RealmList, in order; null stays null. */
    fun format(languages: List<String>?): RealmList<String>? =
        languages?.let { RealmList<String>().apply { addAll(it) } }
}

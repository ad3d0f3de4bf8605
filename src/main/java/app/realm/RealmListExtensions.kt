package app.realm

import io.realm.RealmList

/**
 * A detached copy of the realm list's items, or an empty list when the list is missing.
 */
fun <T> RealmList<T>?.toListOrEmpty(): List<T> = this?.toList() ?: emptyList()

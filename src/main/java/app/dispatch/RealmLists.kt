package app.dispatch

import io.realm.RealmList

/** Copies the items into a new unmanaged [RealmList]; no list gives an empty one. */
fun <T> List<T>?.toRealmList(): RealmList<T> = RealmList<T>().also { realmList -> this?.let { realmList.addAll(it) } }

/** Copies a [RealmList] into a plain list that outlives its Realm. */
fun <T> RealmList<T>.toPlainList(): List<T> = ArrayList(this)

// Stand-in for Realm Java's list field type (io.realm:realm-android-library), which cannot run on the JVM: part of a
// small in-memory Realm, see Realm.kt. Here a plain growable list.
package io.realm

class RealmList<E> : ArrayList<E> {
    constructor() : super()

    constructor(vararg items: E) : super(items.asList())
}

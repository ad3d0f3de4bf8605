// Part of the stand-in for Realm Java (see Realm.kt): the untyped view of a realm that migrations get, with a
// changeable schema and queries by class name.
package io.realm

class DynamicRealm internal constructor(configuration: RealmConfiguration, store: RealmStore) :
    BaseRealm(configuration, store) {

    override val schema: RealmSchema = RealmSchema(this, store, typed = false)

    fun where(className: String): RealmQuery<DynamicRealmObject> {
        checkIfValid()
        return RealmQuery(this, className) { name -> store.rows(name).map { DynamicRealmObject(this, name, it) } }
    }
}

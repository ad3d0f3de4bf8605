/*
 * Stores a StateEnum in Realm as its name string; enumField has no backing field, so only current
 * is saved, and new objects start as Pending.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

open class StateRealm: RealmObject() {

    // Unknown stored values map to Error
    var enumField: StateEnum
        get() = StateEnum.values().find { it.name == current } ?: StateEnum.Error
        set(value) {
            current = value.name
        }

    var current: String? = StateEnum.Pending.name
}

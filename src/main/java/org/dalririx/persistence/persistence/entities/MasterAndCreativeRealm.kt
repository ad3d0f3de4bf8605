package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

/**
 * Position of an entry in the master-and-creative list. Open with a default, so Realm gets a
 * no-argument constructor.
 */
open class MasterAndCreativeRealm(
    var index: Int? = null
) : RealmObject()

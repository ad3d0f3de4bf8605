package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

/**
 * Holds only a course id. The null default lets Realm construct it without arguments.
 */
open class SelvoLiaRealm (
    var id: Int?=null
) : RealmObject()

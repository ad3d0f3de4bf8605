package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

/**
 * Defaults give the no-argument constructor Realm needs; the class stays open for Realm.
 */
open class VisitedSelvoLiaRealm(
    var id: Int = 0,
    var courseId: Int = 0
) : RealmObject()

/*
 * Realm record with a primary key id and the course id it belongs to.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VisitedSelvoLiaRealm(
    @PrimaryKey
    var id: Int = 0,
    var courseId: Int = 0
) : RealmObject()

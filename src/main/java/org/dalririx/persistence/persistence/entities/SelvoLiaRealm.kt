/*
 * Realm record holding only a nullable integer id as its primary key.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SelvoLiaRealm (
    @PrimaryKey
    var id: Int?=null
) : RealmObject()

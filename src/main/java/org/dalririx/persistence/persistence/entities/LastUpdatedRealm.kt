/*
 * Realm-stored record of a last-update timestamp, whose id defaults to 1.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

open class LastUpdatedRealm(
    var id: Int = 1,
    var lastUpdatedTimeStamp: Int? = null
) : RealmObject()

/*
 * Realm-stored course resource keyed by id, with an optional title and body.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CourseResourceRealm(
    @PrimaryKey
    var id: Int = 0,
    var title: String? = null,
    var body: String? = null
) : RealmObject()

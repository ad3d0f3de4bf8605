package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

/**
 * id defaults to 0 and text fields to null, which gives Realm its no-arg constructor.
 */
open class CourseResourceRealm(
    var id: Int = 0,
    var title: String? = null,
    var body: String? = null
) : RealmObject()

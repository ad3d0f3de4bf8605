package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

/**
 * Open class with defaults on every parameter, so Realm gets a no-argument constructor.
 */
open  class TeacherRealm (
    var id: String? = null,
    var fullNameOrPermalink: String? = null,
    var avatar: String? = null
) : RealmObject()

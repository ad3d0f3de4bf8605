package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Author of a featured project, as the realm schema stores it. Open with defaults on every
 * parameter, so Realm gets a no-argument constructor.
 */
open class ProjectUserRealm(
    @PrimaryKey var id: Int = 0,
    var fullNameOrPermalink: String? = null,
    var s3Avatar: String? = null
) : RealmObject()

/*
 * Realm-stored resource file keyed by id, with an optional title, body and url.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CourseResourceFileRealm(
    @PrimaryKey
    var id: Int = 0,
    var title: String? = null,
    var body: String? = null,
    var url: String? = null
) : RealmObject()

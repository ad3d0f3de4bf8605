/*
 * Realm record keyed by a nullable string id, holding fullNameOrPermalink and avatar strings.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open  class TeacherRealm (
    @PrimaryKey
    var id: String? = null,
    var fullNameOrPermalink: String? = null,
    var avatar: String? = null
) : RealmObject()

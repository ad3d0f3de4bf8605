/*
 * Realm record keyed by an integer id, holding two nullable cover URL strings.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CoverRealm (
    @PrimaryKey
    var id: Int = 0,
    var coverUrl: String? = null,
    var loggedHomeCoverUrl: String? = null
) : RealmObject()

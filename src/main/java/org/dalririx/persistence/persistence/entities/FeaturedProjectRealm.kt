package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A featured project with its cover, name and author. Open with defaults on every parameter, so
 * Realm gets a no-argument constructor.
 */
open class FeaturedProjectRealm(
    @PrimaryKey var id: Int = 0,
    var coverUrl: String? = null,
    var name: String? = null,
    var user: ProjectUserRealm? = null
) : RealmObject()

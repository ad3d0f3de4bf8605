/*
 * Realm-stored audio track keyed by an Int id, with locale, name, source url and download path.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The default values give Realm the no-argument constructor it needs, and open lets it subclass
 * the class.
 */
open class AudioAssetRealm(
    @PrimaryKey
    var id: Int = 0,
    var url: String? = null,
    var downloadPath: String? = null,
    var locale: String? = null,
    var name: String? = null,
    var original: Boolean? = null
) : RealmObject()

package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

/**
 * Open and fully defaulted, because Realm subclasses it and needs a no-arg constructor.
 */
open class AudioAssetRealm(
    var id: Int = 0,
    var url: String? = null,
    var downloadPath: String? = null,
    var locale: String? = null,
    var name: String? = null,
    var original: Boolean? = null
) : RealmObject()

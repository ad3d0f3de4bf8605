package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

/**
 * Unlike the other entities it has no id, and every field may be null.
 */
open class VideoSubtitleRealm(
    var url: String? = null,
    var name: String? = null,
    var downloadPath: String? = null,
    var locale: String? = null
) : RealmObject()

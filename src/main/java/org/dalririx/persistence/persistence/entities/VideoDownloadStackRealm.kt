package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

/**
 * A default row holds downloadId 0 and a null sessionId.
 */
open class VideoDownloadStackRealm(
    var downloadId: Long = 0,
    var sessionId: String? = null
) : RealmObject()

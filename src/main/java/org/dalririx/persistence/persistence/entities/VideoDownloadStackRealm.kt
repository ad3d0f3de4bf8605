/*
 * Realm record pairing a download's Long id, used as primary key, with a session id string.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VideoDownloadStackRealm(
    @PrimaryKey
    var downloadId: Long = 0,
    var sessionId: String? = null
) : RealmObject()

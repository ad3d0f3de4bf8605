/*
 * Realm record keyed by a Long download id, storing a locale and a name for that download.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AudioDownloadStackRealm (
    @PrimaryKey
    var downloadId: Long = 0L,
    var locale: String? = null,
    var name: String? = null
) : RealmObject()

/*
 * Realm record keyed by download id, holding a session id, locale and name, each nullable.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VttDownloadStackRealm(
    @PrimaryKey
    var downloadId: Long = 0,
    var sessionId: String? = null,
    var locale: String? = null,
    var name: String? = null
) : RealmObject()

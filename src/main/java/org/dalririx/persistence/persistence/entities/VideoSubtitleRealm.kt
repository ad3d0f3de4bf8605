/*
 * Realm record for one subtitle track, keyed by its url, with name, locale and download path.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VideoSubtitleRealm(
    @PrimaryKey
    var url: String? = null,
    var name: String? = null,
    var downloadPath: String? = null,
    var locale: String? = null
) : RealmObject()

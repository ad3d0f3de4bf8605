/*
 * Realm record for one video file listed by VideoItemRealm, with its url, download path and
 * optional pixel size.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VideoAssetRealm(
    @PrimaryKey
    var id: Int = 0,
    var url: String? = null,
    var downloadPath: String? = null,
    var width: Int? = null,
    var height: Int? = null
) : RealmObject()

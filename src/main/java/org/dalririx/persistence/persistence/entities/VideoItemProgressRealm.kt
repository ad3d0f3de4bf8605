/*
 * Realm record of one video's playback progress, referenced from VideoItemRealm; its primary key
 * id is a nullable Int defaulting to 0.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VideoItemProgressRealm(
    @PrimaryKey
    var id: Int? = 0,
    var progress: Int? = null,
    var percentProgress: Double? = null,
    var trackedAt: Int? = null,
    var state: String? = null
) : RealmObject()

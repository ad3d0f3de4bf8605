/*
 * Realm record for one video, keyed by id, linking its subtitle, video and audio asset lists, its
 * stream and thumbnail urls, and one progress record.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VideoItemRealm(
    @PrimaryKey
    var id: Int = 0,
    var duration: Int? = null,
    var vtts: RealmList<VideoSubtitleRealm>? = null,
    var videoAssets: RealmList<VideoAssetRealm>? = null,
    var audioAssets: RealmList<AudioAssetRealm>? = null,
    var thumbnailUrl: String? = null,
    var m3u8Url: String? = null,
    var videoItemProgress: VideoItemProgressRealm? = null,
    var audioSelectedId: Int? = null
) : RealmObject()

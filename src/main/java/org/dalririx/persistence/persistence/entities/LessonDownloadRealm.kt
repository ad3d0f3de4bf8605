/*
 * Realm record for one lesson download, keyed by lessonId, that keeps course, unit and lesson text
 * beside links to its state, its video item and its video, subtitle and audio download stacks.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, so Kotlin generates the no-argument constructor that Realm needs;
 * state starts as a new StateRealm, which reads as Pending.
 */
open class LessonDownloadRealm(
    @PrimaryKey
    var lessonId: Int = 0,
    var sizeDownload: Double? = null,
    var state: StateRealm? = StateRealm(),
    var courseId: Int = 0,
    var categoryId: Int = 0,
    var courseTitle: String? = null,
    var lessonTitle: String? = null,
    var lessonBody: String? = null,
    var courseCover: String? = null,
    var isBasic: Boolean? = null,
    var isFinalProject: Boolean? = null,
    var unitTitle: String? = null,
    var unitNumber: Int? = null,
    var videoItem: VideoItemRealm? = null,
    var videoDownloadStack: VideoDownloadStackRealm? = null,
    var vttStackList: RealmList<VttDownloadStackRealm>? = null,
    var audioStackList: RealmList<AudioDownloadStackRealm>? = null
) : RealmObject()

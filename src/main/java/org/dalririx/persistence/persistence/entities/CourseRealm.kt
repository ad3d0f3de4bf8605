/*
 * Realm-stored course keyed by id. It links title, cover and teacher objects and holds lists of
 * categories, audio language codes and software names. mainCategory is a plain Int, not a link, so
 * Realm does not match it against categories.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CourseRealm(
    @PrimaryKey
    var id: Int = 0,
    var title: TitleRealm? = null,
    var aasmState: String? = null,
    var availableAudioLanguages: RealmList<String>? = null,
    var software: RealmList<String>? = null,
    var mainCategory: Int = 0,
    var categories: RealmList<CategoryRealm>? = null,
    var directoryHidden: Boolean? = null,
    var cover: CoverRealm? = null,
    var teacher: TeacherRealm? = null,
    var colorPlaceHolder: String? = null,
    var nonPurchaseable: Boolean? = null,
    var specialization: Boolean? = null,
    var guidedProject: Boolean? = null
) : RealmObject()

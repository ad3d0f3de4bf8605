/*
 * Realm-stored category keyed by id. Title and the landing fields may be null, while image and
 * author fields are non-null and default to empty strings.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CategoryRealm(
    @PrimaryKey
    var id: Int = 0,
    var title: String? = "",
    var imageUrl: String = "",
    var authorFullName: String = "",
    var authorPermalink: String = "",
    var landingCover: String? = "",
    var landingDescription: String? = "",
    var landingVideoCoverUrl: String? = ""
) : RealmObject()

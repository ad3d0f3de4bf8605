/*
 * Realm record of a visited course, keyed by course id, with category and timestamp.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VisitedCourseRealm(
    @PrimaryKey
    var courseId: Int = 0,
    var categoryId: Int = 0,
    var timeStamp: Long = 0
) : RealmObject()

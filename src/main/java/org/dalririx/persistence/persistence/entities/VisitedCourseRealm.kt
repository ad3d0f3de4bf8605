package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

/**
 * Stays open with a default on every field so Realm can subclass it and build it with no
 * arguments.
 */
open class VisitedCourseRealm(
    var courseId: Int = 0,
    var categoryId: Int = 0,
    var timeStamp: Long = 0
) : RealmObject()

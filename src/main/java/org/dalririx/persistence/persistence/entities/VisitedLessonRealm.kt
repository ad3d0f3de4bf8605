package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

/**
 * Every field defaults to zero, which gives Realm its required no-argument constructor.
 */
open class VisitedLessonRealm(
    var id: Int = 0,
    var courseId: Int = 0,
    var lessonId: Int = 0
) : RealmObject()

/*
 * Realm record of a visited lesson, with its own primary key id plus course and lesson ids.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class VisitedLessonRealm(
    @PrimaryKey
    var id: Int = 0,
    var courseId: Int = 0,
    var lessonId: Int = 0
) : RealmObject()

/*
 * Stores visited lessons by passing each one to observeFlagged with the flag set to true.
 */
package app.persistence.sync

import app.support.observeFlagged
import data.Store
import org.dalririx.persistence.persistence.entities.VisitedLessonRealm

class VisitedLessonMapper : Store<VisitedLessonRealm> {
    override fun store(value: VisitedLessonRealm) =
        observeFlagged(value, true)
}

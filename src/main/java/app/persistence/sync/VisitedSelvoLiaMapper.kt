/*
 * Persists each VisitedSelvoLia change through observeFlagged, with the flag set to true.
 */
package app.persistence.sync

import app.support.observeFlagged
import data.Persister
import org.dalririx.persistence.persistence.entities.VisitedSelvoLiaRealm

class VisitedSelvoLiaMapper : Persister<VisitedSelvoLiaRealm> {
    override fun persist(change: VisitedSelvoLiaRealm) =
        observeFlagged(change, true)
}

package app.persistence.sync

import Da.a_2
import Da.m_2
import za.g_2
import app.subscribers.RealmSubscriber
import app.support.observeRealm
import data.ItemStore
import org.dalririx.persistence.persistence.entities.SelvoLiaRealm

class SelvoLiaStore : ItemStore<SelvoLiaRealm> {
    /**
     * Saves through SelvoLiaListSaveAction, which emits the same list back.
     */
    override fun storeAll(list: ArrayList<SelvoLiaRealm>): a_2<*> {
        return a_2(SelvoLiaListSaveAction(list))
    }

    /**
     * Session wraps a RealmSubscriber on SelvoLiaRealm, as CourseStore does.
     */
    override fun getSession(): g_2 {
        return g_2(RealmSubscriber(SelvoLiaRealm(), 2))
    }

    override fun clear(): m_2<*> {
        return SelvoLiaRealm().observeRealm()
    }
}

package app.persistence.sync

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.Completable
import app.subscribers.RealmSubscriber
import app.support.observeRealm
import data.ItemStore
import org.dalririx.persistence.persistence.entities.SelvoLiaRealm

class SelvoLiaStore : ItemStore<SelvoLiaRealm> {
    /**
     * Saves through SelvoLiaListSaveAction, which emits the same list back.
     */
    override fun saveAll(list: List<SelvoLiaRealm>): Single<List<SelvoLiaRealm>> {
        return Single.create(SelvoLiaListSaveAction(list))
    }

    /**
     * deleteAll wraps a RealmSubscriber on SelvoLiaRealm, as CourseStore does.
     */
    override fun deleteAll(): Completable {
        return Completable.fromCallable(RealmSubscriber(SelvoLiaRealm(), 2))
    }

    override fun getAll(): Single<List<SelvoLiaRealm>> {
        return SelvoLiaRealm().observeRealm()
    }
}

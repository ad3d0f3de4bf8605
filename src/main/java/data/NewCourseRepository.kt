package data

import app.persistence.sync.CourseListSaveAction
import app.subscribers.RealmSubscriber
import app.support.observeRealm
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.realm.RealmModel
import org.dalririx.persistence.persistence.entities.NewCourseRealm

/**
 * The stored ids of the newest courses. Every member has its implementation here, so a store
 * only names the entry type.
 */
interface NewCourseRepository<T : RealmModel> {

    /** Saves the entries in the courses' Realm and emits the same list back. */
    fun saveAll(list: List<T>): Single<List<T>> = Single.create(CourseListSaveAction(list))

    /** Removes every stored new-course entry. */
    fun deleteAll(): Completable = Completable.fromCallable(RealmSubscriber(NewCourseRealm(), 2))

    fun getAll(): Single<List<NewCourseRealm>> = NewCourseRealm().observeRealm()
}

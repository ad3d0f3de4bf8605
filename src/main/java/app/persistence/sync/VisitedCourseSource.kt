/*
 * Serves visited-course data as Rx streams: getLast narrows a RealmCallable result to Int, while
 * getSecond and getFirst map the same observeRealm stream of course lists.
 */
package app.persistence.sync

import io.reactivex.rxjava3.core.Single
import app.subscribers.RealmSubscriber as SessionFunction
import app.realm.RealmCallable
import app.support.observeFlagged
import app.support.observeRealm
import data.PageStore
import org.dalririx.persistence.persistence.entities.VisitedCourseRealm
import io.reactivex.rxjava3.core.Completable

class VisitedCourseSource : PageStore<VisitedCourseRealm> {

    override fun getLast() =
        Single.fromCallable(RealmCallable(VisitedCourseRealm()))
            .map(LongToIntMapper)

    /**
     * Emits the five most recent course ids each time the stream delivers a list.
     */
    override fun getSecond() =
        observeRealm(VisitedCourseRealm())
            .map(RecentCourseIdsMapper)

    override fun getSession(): Completable =
        Completable.fromCallable(SessionFunction(VisitedCourseRealm(), 2))

    /**
     * When no visited course is stored, the mapper's RuntimeException reaches subscribers as an
     * onError.
     */
    override fun getFirst() =
        observeRealm(VisitedCourseRealm()).map(TopCategoryIdMapper)

    override fun store(value: VisitedCourseRealm) =
        observeFlagged(value, true)
}

/*
 * Saves a list into the Realm configured for CourseRealm when the Single is subscribed, then emits
 * that same list; any exception while opening or writing goes to onError instead.
 */
package app.persistence.sync

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import app.realm.RealmConfigs
import app.realm.openRealm
import app.realm.extensions.assignPrimaryKeys
import app.realm.extensions.hasPrimaryKey
import app.realm.extensions.hasRealmClassAnnotation
import app.realm.extensions.useRealm
import io.realm.RealmModel
import org.dalririx.persistence.persistence.entities.CourseRealm

internal class CourseListSaveAction<T : RealmModel>(private val courses: List<T>) : SingleOnSubscribe<List<T>> {
    override fun subscribe(emitter: SingleEmitter<List<T>>) {
        try {
            useRealm(openRealm(RealmConfigs.buildConfig(CourseRealm::class.java))) {
                // Keys are assigned only for a non-empty list whose first element has the Realm
                // class annotation; that one element stands for the whole list.
                if (courses.isNotEmpty() && hasRealmClassAnnotation(courses.first())) {
                    assignPrimaryKeys(courses, it)
                }
                // Objects that have a primary key go through copyToRealmOrUpdate, the rest through
                // copyToRealm.
                courses.map { obj -> if (obj.hasPrimaryKey(it)) it.copyToRealmOrUpdate(obj) else it.copyToRealm(obj) }
            }
            // Runs after useRealm returns and emits the input list, not the copies that map
            // returned.
            emitter.onSuccess(courses)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }
}
